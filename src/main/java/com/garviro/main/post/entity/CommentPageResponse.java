/*
 * Models one page of comments: the DataBean payload pairs the ResultBean rows with totalPage,
 * which CommentListFragment stores and checks before it asks for the next page.
 */
package com.garviro.main.post.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of GET deliver/comment/page: a page of comments on an enterprise or agent. */
public class CommentPageResponse extends BaseResponse<CommentPageResponse.DataBean> {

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

            private String content;
            /**
             * Creation time is kept as the raw string from the reply; nothing here parses it.
             */
            private String gmtCreate;
            private String recruitTitle;
            /**
             * Boxed rating, so it is null when the comment has none; check it before unboxing.
             */
            private Integer star;
            private String userIcon;
            private String userName;

            public String getContent() {
                return content;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public String getRecruitTitle() {
                return recruitTitle;
            }

            public Integer getStar() {
                return star;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
