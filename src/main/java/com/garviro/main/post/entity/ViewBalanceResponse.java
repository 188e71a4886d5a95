package com.garviro.main.post.entity;

import com.garviro.entity.BaseResponse;

/** Reply of POST account/viewBalance: how many resumes the account may still view. */
public class ViewBalanceResponse extends BaseResponse<ViewBalanceResponse.DataBean> {

    public static class DataBean {

        private Integer count;
        private int freeCount;
        private boolean freeView;

        public Integer getCount() {
            return count;
        }

        public int getFreeCount() {
            return freeCount;
        }

        public boolean isFreeView() {
            return freeView;
        }
    }
}
