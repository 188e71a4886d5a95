/*
 * Models a progress reply: data holds a RecruitBean summarising the job and a list of
 * UserDeliverStatesBean steps, each of which may carry an InterviewBean. Several endpoints share
 * these classes, so a field one endpoint leaves out keeps its Java default.
 */
package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of the delivery/invitation progress endpoints (talentsInvite/queryInvitedStateTree, deliver/enterprise/listRecruitDeliverState, deliver/enterprise/interviewInfo, deliver/enterprise/interviewEmployInfo). */
public class QueryInviteStateTreeResponse extends BaseResponse<QueryInviteStateTreeResponse.DataBean> {

    public static class DataBean {

        /**
         * recruit and userDeliverStates are null, not empty, when the reply omits them.
         */
        private RecruitBean recruit;
        private List<UserDeliverStatesBean> userDeliverStates;

        public RecruitBean getRecruit() {
            return recruit;
        }

        public List<UserDeliverStatesBean> getUserDeliverStates() {
            return userDeliverStates;
        }

        public static class RecruitBean {

            private String city;
            private String company;
            private String icon;
            private Integer maxSalary;
            private Integer minSalary;
            private String title;

            public String getCity() {
                return city;
            }

            public String getCompany() {
                return company;
            }

            public String getIcon() {
                return icon;
            }

            public Integer getMaxSalary() {
                return maxSalary;
            }

            public Integer getMinSalary() {
                return minSalary;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Has the same fields as SendDetailResponse.DataBean, but the two are unrelated classes,
         * so a field added to one does not appear in the other.
         */
        public static class UserDeliverStatesBean {

            private String dateTime;
            private String expireDate;
            private InterviewBean interview;
            /**
             * state is a boxed Integer, so it is null when absent; unboxing it or switching on it
             * while null throws NullPointerException.
             */
            private Integer state;
            private String title;
            /**
             * agree has three values: null when the reply has none, else true or false; isAgree()
             * returns it boxed, so if (step.isAgree()) throws NullPointerException on null.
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

            /**
             * Carries an interview's contact, contact number, address, remark and time, all as
             * Strings.
             */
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
}
