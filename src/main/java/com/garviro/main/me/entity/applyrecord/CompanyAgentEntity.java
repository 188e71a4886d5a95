/*
 * Holds the company or agent of an application in a mutable Serializable bean: each field but
 * natureStr is paired with a getter and a setter, so a caller fills it field by field, and any
 * field left unset stays null.
 */
package com.garviro.main.me.entity.applyrecord;

import java.io.Serializable;

/** The company or agent of an application, handed to the comment screen. */
public class CompanyAgentEntity implements Serializable {

    /**
     * accountId and recruitId are boxed Integers, so null means unset; unboxing either into an int
     * before it is set throws NullPointerException.
     */
    private Integer accountId;
    /**
     * accountRole is a plain String; no fixed set of values is enforced here.
     */
    private String accountRole;
    private String agentIcon;
    private String agentName;
    private String city;
    private String company;
    private String district;
    /**
     * icon and agentIcon are separate Strings; setting one leaves the other as it was.
     */
    private String icon;
    private String natureStr;
    private Integer recruitId;

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public String getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(String accountRole) {
        this.accountRole = accountRole;
    }

    public String getAgentIcon() {
        return agentIcon;
    }

    public void setAgentIcon(String agentIcon) {
        this.agentIcon = agentIcon;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNatureStr(String natureStr) {
        this.natureStr = natureStr;
    }

    public Integer getRecruitId() {
        return recruitId;
    }

    public void setRecruitId(Integer recruitId) {
        this.recruitId = recruitId;
    }
}
