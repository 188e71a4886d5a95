/*
 * Serializable holder for a job intention: work state text, a salary range, a hoped-for industry
 * and a city. It only stores and returns values and never checks that minSalary is at most
 * maxSalary.
 */
package com.garviro.main.me.entity;

import java.io.Serializable;

public class JobIntentionEntity implements Serializable{

    private String workStateStr;
    /**
     * Integer rather than int, so an unset salary stays null; a caller that unboxes it must check
     * for null first.
     */
    private Integer maxSalary;
    private Integer minSalary;
    private String mHopeIndustry;
    private String mCity;

    public JobIntentionEntity() {
    }

    /**
     * Max salary comes before min salary here. Both are Integer, so passing them swapped compiles
     * silently and inverts the range.
     */
    public JobIntentionEntity(String workStateStr, Integer maxSalary, Integer minSalary, String mHopeIndustry, String mCity) {
        this.workStateStr = workStateStr;
        this.maxSalary = maxSalary;
        this.minSalary = minSalary;
        this.mHopeIndustry = mHopeIndustry;
        this.mCity = mCity;
    }

    public String getWorkStateStr() {
        return workStateStr;
    }

    public void setWorkStateStr(String workStateStr) {
        this.workStateStr = workStateStr;
    }

    public Integer getMaxSalary() {
        return maxSalary;
    }

    public void setMaxSalary(Integer maxSalary) {
        this.maxSalary = maxSalary;
    }

    public Integer getMinSalary() {
        return minSalary;
    }

    public void setMinSalary(Integer minSalary) {
        this.minSalary = minSalary;
    }

    public String getHopeIndustry() {
        return mHopeIndustry;
    }

    public void setHopeIndustry(String mHopeIndustry) {
        this.mHopeIndustry = mHopeIndustry;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }
}
