/*
 * Wraps one page of balance changes with the total page count, read only through getters.
 */
package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of GET account/pageSelfCapitalFlow: a page of balance changes. */
public class CapitalFlowResponse extends BaseResponse<CapitalFlowResponse.DataBean> {

    public static class DataBean {

        /**
         * Null if the reply sets no list; the list is returned as stored, not copied.
         */
        private List<ResultBean> result;
        private int totalPage;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ResultBean {

            /**
             * amount is an int and time a string left as sent; neither is converted here.
             */
            private int amount;
            private String reason;
            private String time;

            public int getAmount() {
                return amount;
            }

            public String getReason() {
                return reason;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
