/*
 * BaseResponse wraps a single DataBean holding the policy's title, cover, summary, creation time,
 * counts and collect flag, exposed only through getters.
 */
package com.garviro.main.study.entity;

import com.garviro.entity.BaseResponse;

/** Reply of GET policy/user/briefDetail: the summary of one policy. */
public class BriefDetailResponse extends BaseResponse<BriefDetailResponse.DataBean> {

    public static class DataBean {

        /**
         * Left unset, the Integer counts stay null and throw if unboxed, while the primitive
         * hasCollect simply reads false.
         */
        private Integer commentNumber;
        private String cover;
        private String gmtCreate;
        private String summary;
        private String title;
        private Integer viewNumber;
        private boolean hasCollect;

        public Integer getCommentNumber() {
            return commentNumber;
        }

        public String getCover() {
            return cover;
        }

        public String getGmtCreate() {
            return gmtCreate;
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
    }
}
