/*
 * Models the detail of one interview or invitation as a DataBean made of four nested beans, agent,
 * enterprise, interview and recruit, plus an expiry date string and an agree flag. The nested
 * beans stand apart from the other entity classes, so their fields are only the ones listed here,
 * and EnterpriseBean carries nothing but an id. Any nested bean the reply leaves out reads as
 * null, so check each one before reading its fields.
 */
package com.garviro.main.post.entity;

import com.garviro.entity.BaseResponse;

/** Reply of the interview/invitation detail endpoints (deliver/user/interviewInfo, deliver/user/interviewEmployInfo, talentsInvite/inviteInfo). */
public class InterViewDetailResponse extends BaseResponse<InterViewDetailResponse.DataBean> {

    public static class DataBean {

        private AgentBean agent;
        private EnterpriseBean enterprise;
        /**
         * Kept as a string; no date parsing happens here.
         */
        private String expireDate;
        private InterviewBean interview;
        private RecruitBean recruit;
        /**
         * A primitive boolean, so an absent value reads false, the same as an explicit false.
         */
        private boolean agree;

        public AgentBean getAgent() {
            return agent;
        }

        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public InterviewBean getInterview() {
            return interview;
        }

        public RecruitBean getRecruit() {
            return recruit;
        }

        public boolean isAgree() {
            return agree;
        }

        public static class AgentBean {

            private String icon;
            private String intro;
            private String title;

            public String getIcon() {
                return icon;
            }

            public String getIntro() {
                return intro;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class EnterpriseBean {

            private int id;

            public int getId() {
                return id;
            }
        }

        /**
         * All interview details are plain strings, including the time and the phone number, so any
         * formatting or checking is left to the code that reads them.
         */
        public static class InterviewBean {

            private String contact;
            private String contactNumber;
            private String interviewAddr;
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

            public String getInterviewTime() {
                return interviewTime;
            }
        }

        public static class RecruitBean {

            private String company;
            private int companyId;
            private int id;
            private String title;
            /**
             * A primitive boolean, so it reads false when absent.
             */
            private boolean deliver;

            public String getCompany() {
                return company;
            }

            public int getCompanyId() {
                return companyId;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public boolean isDeliver() {
                return deliver;
            }
        }
    }
}
