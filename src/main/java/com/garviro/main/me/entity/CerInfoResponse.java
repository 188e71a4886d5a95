/*
 * Holds the certification state, cert text, icon and title as strings read through getters, with
 * no conversion or checks.
 */
package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

/** Reply of POST cert/info: the certification applied for. */
public class CerInfoResponse extends BaseResponse<CerInfoResponse.DataBean> {

    /**
     * Every field is a String, so each absent value reads null.
     */
    public static class DataBean {

        private String certState;
        private String certs;
        private String icon;
        private String title;

        public String getCertState() {
            return certState;
        }

        public String getCerts() {
            return certs;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }
}
