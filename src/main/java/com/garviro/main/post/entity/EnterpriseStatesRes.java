/*
 * Mutable holder for a numeric code, a nested DataBean payload and a message string, each reached
 * through a plain getter and setter that does no checking or conversion.
 */
package com.garviro.main.post.entity;

public class EnterpriseStatesRes {

    /**
     * Boxed, so it reads as null until setCode is called.
     */
    private Integer code;
    /**
     * Null until setData is called; callers of getData must handle that before reading any count.
     */
    private DataBean data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class, so it can be created without an EnterpriseStatesRes instance.
     */
    public static class DataBean {

        /**
         * Boxed like code and null when unset, whereas the four counts below are primitive ints
         * that default to 0, so an unset count reads as 0 and cannot be told apart from a real
         * zero.
         */
        private Integer enterpriseId;
        private int increaseAidNumber;
        private int personnelNumber;
        private int policyAidNumber;
        private int redundantPersonnelNumber;
        private String role;

        public Integer getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(Integer enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getIncreaseAidNumber() {
            return increaseAidNumber;
        }

        public void setIncreaseAidNumber(int increaseAidNumber) {
            this.increaseAidNumber = increaseAidNumber;
        }

        public int getPersonnelNumber() {
            return personnelNumber;
        }

        public void setPersonnelNumber(int personnelNumber) {
            this.personnelNumber = personnelNumber;
        }

        public int getPolicyAidNumber() {
            return policyAidNumber;
        }

        public void setPolicyAidNumber(int policyAidNumber) {
            this.policyAidNumber = policyAidNumber;
        }

        public int getRedundantPersonnelNumber() {
            return redundantPersonnelNumber;
        }

        public void setRedundantPersonnelNumber(int redundantPersonnelNumber) {
            this.redundantPersonnelNumber = redundantPersonnelNumber;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }
}
