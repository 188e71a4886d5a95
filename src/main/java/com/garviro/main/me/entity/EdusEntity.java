/*
 * Carries one education record as a Serializable value set once by the constructor and read
 * through getters; no setter exists, so showing a change means building a new object.
 */
package com.garviro.main.me.entity;

import java.io.Serializable;

/** One education entry handed to the edit screen. */
public class EdusEntity implements Serializable {

    private Integer edu;
    private String eduStr;
    private String endYear;
    private String icon;
    private Integer id;
    private String major;
    private String title;

    /**
     * Five of seven parameters are Strings, so swapped arguments such as major and title still
     * compile; nulls are stored unchecked.
     */
    public EdusEntity(Integer edu, String eduStr, String endYear, String icon, Integer id, String major, String title) {
        this.edu = edu;
        this.eduStr = eduStr;
        this.endYear = endYear;
        this.icon = icon;
        this.id = id;
        this.major = major;
        this.title = title;
    }

    public Integer getEdu() {
        return edu;
    }

    public String getEduStr() {
        return eduStr;
    }

    public String getEndYear() {
        return endYear;
    }

    public Integer getId() {
        return id;
    }

    public String getMajor() {
        return major;
    }

    public String getTitle() {
        return title;
    }
}
