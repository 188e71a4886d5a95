/*
 * Models a page of received resumes as a DataBean of ResultBean rows plus a totalPage. Unlike the
 * sibling page replies, these rows do not extend TalentListResponse.DataBean; they carry their own
 * flat set of resume fields, and each row implements Serializable.
 */
package com.garviro.main.post.entity;

import com.garviro.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/** Reply of POST deliver/enterprise/page: a page of resumes received for a job. */
public class ResumeListResponse extends BaseResponse<ResumeListResponse.DataBean> {

    public static class DataBean {

        private List<ResultBean> result;
        /**
         * Boxed here, unlike the int totalPage of some other page replies, so it can be null and
         * needs a check before it is compared with a page number.
         */
        private Integer totalPage;

        public List<ResultBean> getResult() {
            return result;
        }

        public Integer getTotalPage() {
            return totalPage;
        }

        public static class ResultBean implements Serializable {

            private Integer accountId;
            private String advantage;
            private Integer age;
            /**
             * Kept as the raw string from the reply.
             */
            private String deliverTime;
            private String eduStr;
            private Integer exp;
            private String icon;
            /**
             * recruitId is the only primitive number in the row and reads 0 when absent;
             * accountId, age, exp, rightNowState and star are boxed and read null.
             */
            private int recruitId;
            private Integer rightNowState;
            private Integer star;
            private String sysTag;
            private String title;

            public Integer getAccountId() {
                return accountId;
            }

            public String getAdvantage() {
                return advantage;
            }

            public Integer getAge() {
                return age;
            }

            public String getDeliverTime() {
                return deliverTime;
            }

            public String getEduStr() {
                return eduStr;
            }

            public Integer getExp() {
                return exp;
            }

            public String getIcon() {
                return icon;
            }

            public int getRecruitId() {
                return recruitId;
            }

            public Integer getRightNowState() {
                return rightNowState;
            }

            public Integer getStar() {
                return star;
            }

            public String getSysTag() {
                return sysTag;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
