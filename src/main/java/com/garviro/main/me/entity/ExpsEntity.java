/*
 * Serializable holder for one work-experience entry: id, company, job name, start and end times,
 * and a description. Because it is Serializable, a whole entry can be put into a Bundle or Intent
 * extra. It only stores and returns values.
 */
package com.garviro.main.me.entity;

import java.io.Serializable;

public class ExpsEntity implements Serializable{
    private Integer mExpsId;
    private String mCompany;
    private String mJobName;
    /**
     * Times are plain strings with no format check. mExpsId is an Integer and stays null when the
     * no-argument constructor is used and no setter is called.
     */
    private String endTime;
    private String startTime;
    //个人经验，责任描述
    private String content;

    public ExpsEntity() {
    }

    /**
     * Parameter order puts endTime before startTime. Swapping those two arguments at a call site
     * still compiles but stores the dates reversed.
     */
    public ExpsEntity(Integer mExpsId, String mCompany, String mJobName, String endTime, String startTime, String content) {
        this.mExpsId = mExpsId;
        this.mCompany = mCompany;
        this.mJobName = mJobName;
        this.endTime = endTime;
        this.startTime = startTime;
        this.content = content;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getExpsId() {
        return mExpsId;
    }

    public void setExpsId(Integer mExpsId) {
        this.mExpsId = mExpsId;
    }

    public String getCompany() {
        return mCompany;
    }

    public void setCompany(String mCompany) {
        this.mCompany = mCompany;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String mJobName) {
        this.mJobName = mJobName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
