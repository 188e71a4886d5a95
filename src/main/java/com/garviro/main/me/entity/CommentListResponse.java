package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of GET policy/user/comment/listState: the explanation states, one tab each. */
public class CommentListResponse extends BaseResponse<List<CommentListResponse.DataBean>> {

    public static class DataBean {

        private int code;
        private String value;

        public int getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }
    }
}
