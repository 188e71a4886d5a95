/*
 * Holds one course's details as a mutable bean filled through setters and passed whole between
 * screens, which Serializable allows through an intent or bundle. All numeric fields are int, so
 * an unset id, price or duration reads 0.
 */
package com.garviro.main.me.entity;

import java.io.Serializable;

/** The course being bought, passed to the buy screen. */
public class BuySubjectEntity implements Serializable {

    /**
     * No serialVersionUID is declared, so the default one is derived from the class shape and
     * changes with its fields.
     */
    private int subjectId;
    private String cover;
    private String intro;
    private int price;
    private String promulgatorTitle;
    private String title;
    private int totalTime;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPromulgatorTitle() {
        return promulgatorTitle;
    }

    public void setPromulgatorTitle(String promulgatorTitle) {
        this.promulgatorTitle = promulgatorTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
