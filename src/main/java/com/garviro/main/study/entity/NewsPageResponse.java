/*
 * One page of news: DataBean pairs the rows of this page with the total number of pages.
 */
package com.garviro.main.study.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of GET news/user/pageByPlate: a page of news. */
public class NewsPageResponse extends BaseResponse<NewsPageResponse.DataBean> {

    public static class DataBean {

        private List<ResultBean> result;
        /**
         * A primitive, so it reads 0 when the answer leaves it out.
         */
        private int totalPage;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * Has the same fields as NewsBean but is a separate type, so lists of the two cannot be
         * swapped.
         */
        public static class ResultBean {

            /**
             * The Integer counts stay null when absent and must be checked before unboxing.
             */
            private Integer commentNumber;
            private String cover;
            private String gmtCreate;
            private int id;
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

            public String getTitle() {
                return title;
            }

            public Integer getViewNumber() {
                return viewNumber;
            }
        }
    }
}
