/*
 * Models the list reply as plates, each with its title, whether the user collected it, and a
 * nested list of explanation items. Every field is private with a getter and no setter, so values
 * come only from filling the typed data of BaseResponse when the reply is read.
 */
package com.garviro.main.explain.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of GET policy/user/queryPlatePolicy: the plates, each with its newest explanations. */
public class ExplainSectionResponse extends BaseResponse<List<ExplainSectionResponse.DataBean>> {

    /**
     * One plate; plateId reads 0 and hasCollect reads false when the reply never sets them, since
     * Java primitives default that way.
     */
    public static class DataBean {

        private int plateId;
        private String plateTitle;
        private boolean hasCollect;
        /**
         * Returned as stored, so it is null if the reply never set a list for this plate.
         */
        private List<NewsListBean> newsList;

        public int getPlateId() {
            return plateId;
        }

        public String getPlateTitle() {
            return plateTitle;
        }

        public boolean isHasCollect() {
            return hasCollect;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public static class NewsListBean {

            /**
             * Counts and state are boxed, so a missing value stays null, while id is an int and
             * reads 0 when absent.
             */
            private Integer commentNumber;
            private String cover;
            private String gmtCreate;
            private int id;
            private Integer state;
            private String stateTitle;
            private String summary;
            private String title;
            private Integer viewNumber;

            public Integer getCommentNumber() {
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

            public Integer getState() {
                return state;
            }

            public String getStateTitle() {
                return stateTitle;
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
        }
    }
}
