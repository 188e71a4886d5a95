/*
 * Models the charge reply as a DataBean of seven String fields, each read through its own getter.
 */
package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;
import com.google.gson.annotations.SerializedName;

/** Reply of POST weixin/app/charge: the prepay order handed to the WeChat client. */
public class WeixinPayResponse extends BaseResponse<WeixinPayResponse.DataBean> {

    public static class DataBean {

        private String appid;
        private String noncestr;
        /**
         * package is a Java keyword and cannot name a field, so the Gson annotation maps the JSON
         * key "package" onto packageX; the field may be renamed while the annotation stays, but
         * without the annotation it stays null.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * timestamp stays a String, so no number conversion happens here.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
