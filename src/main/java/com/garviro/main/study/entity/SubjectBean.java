/*
 * Plain holder for one course entry: the publishing account's icon, id and name, the bought and
 * collected times, cover, price, id, learner count, title and total video time. Unlike
 * StudyIntroEntity it does not implement Serializable, so it cannot go into an Intent or Bundle as
 * a Serializable extra.
 */
package com.garviro.main.study.entity;

public class SubjectBean {

    private String accountIcon;
    private Integer accountId;
    private String accountName;
    /**
     * Both time fields stay strings exactly as received. Nothing here parses them or checks their
     * format.
     */
    private String boughtTime;
    private String collectTime;
    private String cover;
    /**
     * The numeric fields are boxed Integers, so a missing value stays null, and unboxing it into
     * an int throws NullPointerException.
     */
    private Integer curriculumPrice;
    private Integer id;
    private Integer learnNumber;
    private String title;
    private Integer totalVideoTime;

    /**
     * Leaves every field null. The setters fill them one at a time.
     */
    public SubjectBean() {
    }

    /**
     * Takes all eleven fields in declaration order. Neighbouring arguments share types, such as
     * boughtTime and collectTime or id and learnNumber, so a swapped pair still compiles and
     * stores the wrong value.
     */
    public SubjectBean(String accountIcon, Integer accountId, String accountName,
                       String boughtTime, String collectTime, String cover, Integer curriculumPrice,
                       Integer id, Integer learnNumber, String title, Integer totalVideoTime) {
        this.accountIcon = accountIcon;
        this.accountId = accountId;
        this.accountName = accountName;
        this.boughtTime = boughtTime;
        this.collectTime = collectTime;
        this.cover = cover;
        this.curriculumPrice = curriculumPrice;
        this.id = id;
        this.learnNumber = learnNumber;
        this.title = title;
        this.totalVideoTime = totalVideoTime;
    }

    public String getAccountIcon() {
        return accountIcon;
    }

    public void setAccountIcon(String accountIcon) {
        this.accountIcon = accountIcon;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBoughtTime() {
        return boughtTime;
    }

    public void setBoughtTime(String boughtTime) {
        this.boughtTime = boughtTime;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getCurriculumPrice() {
        return curriculumPrice;
    }

    public void setCurriculumPrice(Integer curriculumPrice) {
        this.curriculumPrice = curriculumPrice;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLearnNumber() {
        return learnNumber;
    }

    public void setLearnNumber(Integer learnNumber) {
        this.learnNumber = learnNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getTotalVideoTime() {
        return totalVideoTime;
    }

    public void setTotalVideoTime(Integer totalVideoTime) {
        this.totalVideoTime = totalVideoTime;
    }
}
