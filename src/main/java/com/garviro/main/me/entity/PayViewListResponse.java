/*
 * Models the package list as a list of DataBean items whose code, number and price come from the
 * reply, plus a checked flag that is the one field with a setter.
 */
package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of GET account/payView/listSetMeal: the resume-view packages. */
public class PayViewListResponse extends BaseResponse<List<PayViewListResponse.DataBean>> {

    public static class DataBean {

        private int code;
        private Integer number;
        private Integer price;
        /**
         * checked defaults to false when the reply has no checked key.
         */
        private boolean checked;

        public int getCode() {
            return code;
        }

        public Integer getNumber() {
            return number;
        }

        public Integer getPrice() {
            return price;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
