/*
 * Carries two flags and a title for the questionnaire check, read only through getters.
 */
package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

/** Reply of GET skill/questionnaire/checkWasAnswer: whether the questionnaire was answered. */
public class CheckAnswerRes extends BaseResponse<CheckAnswerRes.DataBean> {

    public static class DataBean {

        /**
         * Primitive booleans, so absent flags read false.
         */
        private boolean check;
        private boolean show;
        private String title;

        public boolean isCheck() {
            return check;
        }

        public boolean isShow() {
            return show;
        }

        public String getTitle() {
            return title;
        }
    }
}
