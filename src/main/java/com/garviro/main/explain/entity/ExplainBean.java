/*
 * Mutable row model for one explanation. Its readable fields are the same six as the row of
 * ExplainSectionAllResponse: comment count, cover, creation time, id, title and view count.
 */
package com.garviro.main.explain.entity;

/** One explanation row under a plate header. */
public class ExplainBean {

    /**
     * Counts are Integer and may be null; id is an int and reads 0 when never set.
     */
    private Integer commentNumber;
    private String cover;
    private String gmtCreate;
    private int id;
    /**
     * state, stateTitle and summary have setters but no getters, so they can be stored here but
     * not read back through this class.
     */
    private Integer state;
    private String stateTitle;
    private String summary;
    private String title;
    private Integer viewNumber;

    public Integer getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(Integer commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setStateTitle(String stateTitle) {
        this.stateTitle = stateTitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(Integer viewNumber) {
        this.viewNumber = viewNumber;
    }
}
