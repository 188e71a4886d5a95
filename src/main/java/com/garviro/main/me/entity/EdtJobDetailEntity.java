/*
 * Holds one job as a mutable Serializable bean so it can travel in an intent or bundle; each
 * setter stores its argument as given and each getter returns it unchanged. Most numbers are boxed
 * and start null, while price is an int starting at 0.
 */
package com.garviro.main.me.entity;

import java.io.Serializable;

/** A posted job handed to the edit screens. */
public class EdtJobDetailEntity implements Serializable {

    /**
     * No serialVersionUID is declared, so the default one follows the class shape and changes when
     * fields change.
     */
    private String accountRole;
    private Integer count;
    /**
     * edu and eduStr, like exp and expStr, are separate fields; setting one never updates its
     * partner, so both must be set to stay in step.
     */
    private Integer edu;
    private String eduStr;
    private Integer exp;
    private String expStr;
    private String icon;
    private Integer id;
    /**
     * industryId is a number while subIndustry is a string; nothing links them.
     */
    private Integer industryId;
    private String jobDescribe;
    /**
     * locationDetail and locationId likewise travel side by side without any cross-check.
     */
    private String locationDetail;
    private Integer locationId;
    /**
     * Age and salary bounds are stored as given; no setter checks that the minimum stays below the
     * maximum or that values are positive.
     */
    private Integer maxAge;
    private Integer maxSalary;
    private Integer minAge;
    private Integer minSalary;
    private String mobile;
    private String mode;
    /**
     * Primitive, so setPrice never takes null and an unset price reads 0.
     */
    private int price;
    private String state;
    private String subIndustry;
    /**
     * tags is one string; no splitting happens here.
     */
    private String tags;
    private String title;

    public void setAccountRole(String accountRole) {
        this.accountRole = accountRole;
    }

    /**
     * Returns null until setCount is called, so unboxing it into an int would throw.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getEdu() {
        return edu;
    }

    public void setEdu(Integer edu) {
        this.edu = edu;
    }

    public String getEduStr() {
        return eduStr;
    }

    public void setEduStr(String eduStr) {
        this.eduStr = eduStr;
    }

    public Integer getExp() {
        return exp;
    }

    public void setExp(Integer exp) {
        this.exp = exp;
    }

    public String getExpStr() {
        return expStr;
    }

    public void setExpStr(String expStr) {
        this.expStr = expStr;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Reads null until setId is called.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIndustryId() {
        return industryId;
    }

    public void setIndustryId(Integer industryId) {
        this.industryId = industryId;
    }

    public String getJobDescribe() {
        return jobDescribe;
    }

    public void setJobDescribe(String jobDescribe) {
        this.jobDescribe = jobDescribe;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public Integer getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(Integer maxAge) {
        this.maxAge = maxAge;
    }

    public Integer getMaxSalary() {
        return maxSalary;
    }

    public void setMaxSalary(Integer maxSalary) {
        this.maxSalary = maxSalary;
    }

    public Integer getMinAge() {
        return minAge;
    }

    public void setMinAge(Integer minAge) {
        this.minAge = minAge;
    }

    public Integer getMinSalary() {
        return minSalary;
    }

    public void setMinSalary(Integer minSalary) {
        this.minSalary = minSalary;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSubIndustry() {
        return subIndustry;
    }

    public void setSubIndustry(String subIndustry) {
        this.subIndustry = subIndustry;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
