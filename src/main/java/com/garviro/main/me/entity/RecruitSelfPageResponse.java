/*
 * Models one page of jobs shared by several list endpoints: data holds the result list and a boxed
 * totalPage, and each ResultBean describes a job with its company, location, salary range,
 * requirements and counters.
 */
package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of the job pages (recruit/selfPage, recruit/recvPage, recruit/recruiting, recruit/search). */
public class RecruitSelfPageResponse extends BaseResponse<RecruitSelfPageResponse.DataBean> {

    public static class DataBean {

        private List<ResultBean> result;
        /**
         * totalPage is an Integer here, unlike the int in most page replies in this package, so it
         * is null when omitted and unboxing it to compare with a page number throws
         * NullPointerException.
         */
        private Integer totalPage;

        public List<ResultBean> getResult() {
            return result;
        }

        public Integer getTotalPage() {
            return totalPage;
        }

        public static class ResultBean {

            private String accountRole;
            private Integer amount;
            private String city;
            private String company;
            /**
             * companyId and id are primitive ints, so a missing id reads 0; every other number in
             * this bean is boxed and reads null when absent.
             */
            private int companyId;
            private Integer count;
            private String district;
            /**
             * Education and experience arrive twice, as a numeric edu or exp and as text in eduStr
             * or expStr; the two are stored independently and nothing here keeps them in step.
             */
            private Integer edu;
            private String eduStr;
            private Integer exp;
            private String expStr;
            private String gmtModified;
            private String icon;
            private int id;
            private Integer maxSalary;
            private Integer minSalary;
            private String mode;
            /**
             * paidNumber, resumeNumber, viewNumber, price and amount are all boxed, so sums over a
             * page must skip or default null entries.
             */
            private Integer paidNumber;
            private Integer price;
            private Integer resumeNumber;
            /**
             * state and mode are Strings, not enums, so any value the reply sends is kept as is.
             */
            private String state;
            private String subIndustry;
            private String tags;
            private String title;
            private Integer viewNumber;

            public String getAccountRole() {
                return accountRole;
            }

            public Integer getAmount() {
                return amount;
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

            public Integer getCount() {
                return count;
            }

            public String getDistrict() {
                return district;
            }

            public Integer getEdu() {
                return edu;
            }

            public String getEduStr() {
                return eduStr;
            }

            public Integer getExp() {
                return exp;
            }

            public String getExpStr() {
                return expStr;
            }

            public String getGmtModified() {
                return gmtModified;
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

            public String getMode() {
                return mode;
            }

            public Integer getPaidNumber() {
                return paidNumber;
            }

            public Integer getPrice() {
                return price;
            }

            public Integer getResumeNumber() {
                return resumeNumber;
            }

            public String getState() {
                return state;
            }

            public String getSubIndustry() {
                return subIndustry;
            }

            public String getTags() {
                return tags;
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
