/*
 * Models one page of collected policies: data holds the result list and totalPage, and each
 * ResultBean gives a policy's id, title, cover, creation time and its comment and view counts.
 */
package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of GET policy/collect/page: a page of collected policies. */
public class PolicyCollectPageRes extends BaseResponse<PolicyCollectPageRes.DataBean> {

    public static class DataBean {

        /**
         * result is null, not an empty list, when the reply omits it, so check before iterating.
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
             * The counts and id are primitive ints, so a missing value reads 0 rather than null.
             */
            private int commentNumber;
            private String cover;
            private String gmtCreate;
            private int id;
            private String title;
            private int viewNumber;

            public int getCommentNumber() {
                return commentNumber;
            }

            public String getCover() {
                return cover;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getViewNumber() {
                return viewNumber;
            }
        }
    }
}
