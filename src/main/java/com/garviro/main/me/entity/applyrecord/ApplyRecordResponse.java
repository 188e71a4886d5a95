/*
 * Models one page of the user's applications: data holds the result list and a boxed totalPage,
 * and each ResultBean joins the job, its company and, where present, an agent, with the
 * application's state and time.
 */
package com.garviro.main.me.entity.applyrecord;

import com.garviro.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/** Reply of POST deliver/user/page: a page of the user's applications. */
public class ApplyRecordResponse extends BaseResponse<ApplyRecordResponse.DataBean> {

    public static class DataBean {

        private List<ResultBean> result;
        /**
         * totalPage is an Integer, so it is null when omitted; unboxing it into an int then throws
         * NullPointerException.
         */
        private Integer totalPage;

        public List<ResultBean> getResult() {
            return result;
        }

        public Integer getTotalPage() {
            return totalPage;
        }

        /**
         * ResultBean alone is Serializable, not its enclosing DataBean; any field added here must
         * also be Serializable, or writing an item throws NotSerializableException.
         */
        public static class ResultBean implements Serializable {

            /**
             * accountRole, agentIcon, agentName, city, company, district, icon and natureStr share
             * names and types with CompanyAgentEntity fields, so values can be copied field for
             * field.
             */
            private String accountRole;
            private String agentIcon;
            private String agentName;
            /**
             * canComment is primitive, so a reply without it reads false; its getter is named
             * getCanComment rather than isCanComment.
             */
            private boolean canComment;
            private String city;
            private String company;
            private int companyId;
            /**
             * deliverState is a String, not a boxed Integer like state in
             * SendDetailResponse.DataBean.
             */
            private String deliverState;
            private String deliverTime;
            private String district;
            private String icon;
            private int id;
            private Integer maxSalary;
            private Integer minSalary;
            private String natureStr;
            private String title;

            public String getAccountRole() {
                return accountRole;
            }

            public String getAgentIcon() {
                return agentIcon;
            }

            public String getAgentName() {
                return agentName;
            }

            public boolean getCanComment() {
                return canComment;
            }

            public String getCity() {
                return city;
            }

            public String getCompany() {
                return company;
            }

            public int getCompanyId() {
                return companyId;
            }

            public String getDeliverState() {
                return deliverState;
            }

            public String getDeliverTime() {
                return deliverTime;
            }

            public String getDistrict() {
                return district;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public Integer getMaxSalary() {
                return maxSalary;
            }

            public Integer getMinSalary() {
                return minSalary;
            }

            public String getNatureStr() {
                return natureStr;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
