/*
 * Carries the logged-in account as plain strings and one boxed id, read through getters only, with
 * no parsing of the state or role strings.
 */
package com.garviro.main.login.entity;

import com.garviro.entity.BaseResponse;

/** Reply of POST account/init: the logged-in account. */
public class AccountInitResponse extends BaseResponse<AccountInitResponse.DataBean> {

    public static class DataBean {

        /**
         * banState and certState are kept as the raw strings from the reply.
         */
        private String banState;
        private String certNo;
        private String certState;
        private String icon;
        /**
         * Boxed, so a reply without an id yields null rather than 0, and unboxing that null into
         * an int throws NullPointerException.
         */
        private Integer id;
        private String intro;
        private String name;
        private String rToken;
        private String role;
        private String title;

        public String getBanState() {
            return banState;
        }

        public String getCertNo() {
            return certNo;
        }

        public String getCertState() {
            return certState;
        }

        public String getIcon() {
            return icon;
        }

        public Integer getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public String getName() {
            return name;
        }

        public String getRToken() {
            return rToken;
        }

        public String getRole() {
            return role;
        }

        public String getTitle() {
            return title;
        }
    }
}
