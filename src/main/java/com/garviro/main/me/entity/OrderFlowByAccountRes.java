/*
 * Models one page of account order flow: data holds the result list and a totalPage count, and
 * each ResultBean carries an amount, reason and time as text.
 */
package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of GET account/pagingOrderFlowByAccount: a page of orders. */
public class OrderFlowByAccountRes extends BaseResponse<OrderFlowByAccountRes.DataBean> {

    public static class DataBean {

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
             * The amount is a String, not a number, so summing or comparing amounts needs parsing
             * first.
             */
            private String amount;
            private String reason;
            private String time;

            public String getAmount() {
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
