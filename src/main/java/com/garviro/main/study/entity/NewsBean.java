/*
 * A news row whose fields are set from outside and read only through getters.
 */
package com.garviro.main.study.entity;

/** One news row under a plate header. */
public class NewsBean {

    private Integer commentNumber;
    private String cover;
    private String gmtCreate;
    /**
     * A primitive id reads 0 when absent, while the Integer counts stay null.
     */
    private int id;
    private String title;
    private Integer viewNumber;

    public Integer getCommentNumber() {
        return commentNumber;
    }

    public String getCover() {
        return cover;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getViewNumber() {
        return viewNumber;
    }
}
