/*
 * Carries a resume's basic personal info as a Serializable value set once by the constructor and
 * read through getters; there is no setter, so an edited value needs a new instance.
 */
package com.garviro.main.me.entity;

import java.io.Serializable;

/** The resume's basic info handed to the edit screen. */
public class UserInfoEntity implements Serializable {

    private String name;
    private String headUrl;
    private String sex;
    private String phone;
    private String email;
    /**
     * Education is held twice, as text in eduStr and as eduId; the constructor takes both and does
     * not check that they agree.
     */
    private String eduStr;
    private Integer eduId;
    private String birthday;
    private Integer exp;

    /**
     * Seven of nine parameters are Strings, so swapping, say, phone and email still compiles.
     */
    public UserInfoEntity(String name, String headUrl, String sex, String phone, String email, String eduStr, Integer eduId, String birthday, Integer exp) {
        this.name = name;
        this.headUrl = headUrl;
        this.sex = sex;
        this.phone = phone;
        this.email = email;
        this.eduStr = eduStr;
        this.eduId = eduId;
        this.birthday = birthday;
        this.exp = exp;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getEduStr() {
        return eduStr;
    }

    public Integer getEduId() {
        return eduId;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getExp() {
        return exp;
    }
}
