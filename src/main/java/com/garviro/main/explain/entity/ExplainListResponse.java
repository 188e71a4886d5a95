/*
 * Paged reply shared by four explanation list calls: data wraps the page's rows and totalPage.
 * Each row is read-only and carries the account icon and title, several counters, its images, a
 * news id beside its own id, and the hasCollect and hasLike flags.
 */
package com.garviro.main.explain.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of the explanation pages (user/news/comment/page, user/news/comment/pageDetailByNews, policy/user/comment/pageSelf, policy/user/collect/pageSelfCollect). */
public class ExplainListResponse extends BaseResponse<ExplainListResponse.DataBean> {

    public static class DataBean {

        private List<ResultBean> result;
        /**
         * An int, so 0 when the reply gives none.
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
            private Integer collectNumber;
            private String gmtCreate;
            private int id;
            /**
             * Image addresses as strings; null when not set.
             */
            private List<String> images;
            /**
             * likeNumber and totalLikeNumber are two separate counters; the Integer counters may
             * be null, and unboxing a null one throws.
             */
            private Integer likeNumber;
            /**
             * newsId is kept apart from id; both are ints and default to 0.
             */
            private int newsId;
            private Integer numFound;
            private String summary;
            private String title;
            private Integer totalLikeNumber;
            private Integer viewNumber;
            /**
             * Plain booleans, false when not set; their getters are named isHasCollect and
             * isHasLike.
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

            public List<String> getImages() {
                return images;
            }

            public Integer getLikeNumber() {
                return likeNumber;
            }

            public int getNewsId() {
                return newsId;
            }

            public Integer getNumFound() {
                return numFound;
            }

            public String getSummary() {
                return summary;
            }

            public String getTitle() {
                return title;
            }

            public Integer getTotalLikeNumber() {
                return totalLikeNumber;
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
