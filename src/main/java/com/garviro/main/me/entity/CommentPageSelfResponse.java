/*
 * Wraps one page of the user's explanations with the total page count. Each result carries author
 * fields, counters, a news id and per-user flags, all read through getters with no setters.
 */
package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of GET policy/user/comment/pageSelf: a page of the user's own explanations in one state. */
public class CommentPageSelfResponse extends BaseResponse<CommentPageSelfResponse.DataBean> {

    public static class DataBean {

        /**
         * Returned as stored; null if the reply sets no list.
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

            private String accountIcon;
            private String accountTitle;
            /**
             * Counters are boxed and read null when absent, while id and newsId are int and read
             * 0.
             */
            private Integer collectNumber;
            private String failReason;
            /**
             * gmtCreate stays a string; no date parsing happens here.
             */
            private String gmtCreate;
            private int id;
            private Integer likeNumber;
            private int newsId;
            private String summary;
            private String title;
            private Integer viewNumber;
            /**
             * Primitive flags read false when the reply omits them.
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

            public String getFailReason() {
                return failReason;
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

            public String getSummary() {
                return summary;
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
