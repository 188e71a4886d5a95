/*
 * Models an application's progress as a list of DataBean steps, each with a title, a boxed state
 * code, times as text, an optional InterviewBean and a three-valued agree flag.
 */
package com.garviro.main.me.entity.applyrecord;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of GET deliver/user/listRecruitDeliverState: the progress of one application. */
public class SendDetailResponse extends BaseResponse<List<SendDetailResponse.DataBean>> {

    public static class DataBean {

        private String dateTime;
        private String expireDate;
        /**
         * getInterview() returns null when the reply has no interview object, so check it before
         * reading its fields.
         */
        private InterviewBean interview;
        /**
         * state is null when the reply omits it; switching on or unboxing a null Integer throws
         * NullPointerException.
         */
        private Integer state;
        private String title;
        /**
         * agree reads null when the reply has no answer, so test with
         * Boolean.TRUE.equals(isAgree()) rather than unboxing it directly.
         */
        private Boolean agree;

        public String getDateTime() {
            return dateTime;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public InterviewBean getInterview() {
            return interview;
        }

        public Integer getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public Boolean isAgree() {
            return agree;
        }

        public static class InterviewBean {

            private String contact;
            private String contactNumber;
            private String interviewAddr;
            private String interviewRemark;
            private String interviewTime;

            public String getContact() {
                return contact;
            }

            public String getContactNumber() {
                return contactNumber;
            }

            public String getInterviewAddr() {
                return interviewAddr;
            }

            public String getInterviewRemark() {
                return interviewRemark;
            }

            public String getInterviewTime() {
                return interviewTime;
            }
        }
    }
}
