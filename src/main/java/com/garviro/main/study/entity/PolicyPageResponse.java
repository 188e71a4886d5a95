/*
 * One page of policy explanations. DataBean pairs the rows with the page count. Each ResultBean
 * gives the author's name and icon, a title, the two ids id and newsId, view, like and collect
 * counts, and the hasLike and hasCollect flags.
 */
package com.garviro.main.study.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of GET policy/user/comment/pageByPolicy: a page of explanations of one policy. */
public class PolicyPageResponse extends BaseResponse<PolicyPageResponse.DataBean> {

    public static class DataBean {

        private List<ResultBean> result;
        /**
         * A primitive, so it reads 0 when absent.
         */
        private int totalPage;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ResultBean {

            private String accountIcon;
            private String accountTitle;
            /**
             * collectNumber, likeNumber and viewNumber are Integers: they stay null when absent
             * and throw if unboxed unchecked.
             */
            private Integer collectNumber;
            private String gmtCreate;
            /**
             * Both ids are primitives and read 0 when absent.
             */
            private int id;
            private Integer likeNumber;
            private int newsId;
            private String title;
            private Integer viewNumber;
            /**
             * Primitive flags read false when absent.
             */
            private boolean hasCollect;
            private boolean hasLike;

            public String getAccountIcon() {
                return accountIcon;
            }

            public String getAccountTitle() {
                return accountTitle;
            }

            public Integer getCollectNumber() {
                return collectNumber;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public int getId() {
                return id;
            }

            public Integer getLikeNumber() {
                return likeNumber;
            }

            public int getNewsId() {
                return newsId;
            }

            public String getTitle() {
                return title;
            }

            public Integer getViewNumber() {
                return viewNumber;
            }

            public boolean isHasCollect() {
                return hasCollect;
            }

            public boolean isHasLike() {
                return hasLike;
            }
        }
    }
}
