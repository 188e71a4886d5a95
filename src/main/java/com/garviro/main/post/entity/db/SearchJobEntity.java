/*
 * Pairs a boxed Long id with a job name; the no-arg constructor leaves both null.
 */
package com.garviro.main.post.entity.db;

/***
 *功能概述：本地存储实体类
 */

public class SearchJobEntity {
    private Long id;
    private String mJobName;

    public SearchJobEntity(Long id, String mJobName) {
        this.id = id;
        this.mJobName = mJobName;
    }

    public SearchJobEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Accessors keep the M prefix of the field in their names.
     */
    public String getMJobName() {
        return mJobName;
    }

    public void setMJobName(String mJobName) {
        this.mJobName = mJobName;
    }

}
