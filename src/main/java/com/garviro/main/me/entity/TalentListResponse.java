/*
 * Response model for a talent list request: a status code, a message and a list of talent records.
 * Each DataBean is a flat set of getters and setters for one talent's profile, including account
 * id, age, city, education, experience, salary range, tags, title and work state. No field is
 * computed or validated here, and every field is a reference type that starts null until a setter
 * assigns it.
 */
package com.garviro.main.me.entity;

import java.util.List;

public class TalentListResponse {

    /**
     * Both start null until set, so compare code with equals or unbox it only after a null check.
     */
    private Integer code;
    private String message;
    /**
     * Stays null unless setData was called; code that iterates over it should guard against null.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so instances can be created on their own without an enclosing TalentListResponse.
     */
    public static class DataBean {

        private Integer accountId;
        private String advantage;
        private Integer age;
        private String city;
        private String eduStr;
        /**
         * edus and exps are held as single strings beside eduStr and exp; this class does no
         * parsing of them.
         */
        private String edus;
        private String evaluate;
        private Integer exp;
        private String exps;
        private String gender;
        private String gmtCreate;
        private String icon;
        /**
         * maxSalary and minSalary are stored independently: nothing keeps min at or below max, and
         * either may be null.
         */
        private Integer maxSalary;
        private Integer minSalary;
        private String recruitType;
        /**
         * No range check is applied to star.
         */
        private Integer star;
        private String sysTag;
        private String title;
        private String workStateStr;

        /**
         * Getters return fields exactly as stored, including null. Unboxing an unset Integer such
         * as accountId, age, exp, star or a salary throws NullPointerException.
         */
        public Integer getAccountId() {
            return accountId;
        }

        public String getAdvantage() {
            return advantage;
        }

        public Integer getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }

        public String getEduStr() {
            return eduStr;
        }

        public String getEdus() {
            return edus;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public Integer getExp() {
            return exp;
        }

        public String getExps() {
            return exps;
        }

        public String getGender() {
            return gender;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getIcon() {
            return icon;
        }

        public Integer getMaxSalary() {
            return maxSalary;
        }

        public Integer getMinSalary() {
            return minSalary;
        }

        public String getRecruitType() {
            return recruitType;
        }

        public Integer getStar() {
            return star;
        }

        public String getSysTag() {
            return sysTag;
        }

        public String getTitle() {
            return title;
        }

        public String getWorkStateStr() {
            return workStateStr;
        }

        /**
         * Setters assign directly with no trimming or copying; a later call simply overwrites the
         * earlier value.
         */
        public void setAccountId(Integer accountId) {
            this.accountId = accountId;
        }

        public void setAdvantage(String advantage) {
            this.advantage = advantage;
        }

        public void setAge(Integer age) {
            this.age = age;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setEduStr(String eduStr) {
            this.eduStr = eduStr;
        }

        public void setEdus(String edus) {
            this.edus = edus;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public void setExp(Integer exp) {
            this.exp = exp;
        }

        public void setExps(String exps) {
            this.exps = exps;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMaxSalary(Integer maxSalary) {
            this.maxSalary = maxSalary;
        }

        public void setMinSalary(Integer minSalary) {
            this.minSalary = minSalary;
        }

        public void setRecruitType(String recruitType) {
            this.recruitType = recruitType;
        }

        public void setStar(Integer star) {
            this.star = star;
        }

        public void setSysTag(String sysTag) {
            this.sysTag = sysTag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWorkStateStr(String workStateStr) {
            this.workStateStr = workStateStr;
        }
    }
}
