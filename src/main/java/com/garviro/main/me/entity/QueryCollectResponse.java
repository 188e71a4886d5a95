/*
 * Models one page of collected jobs: data holds the result list and totalPage, and each ResultBean
 * joins the job's title, salary range, tags and education and experience text with its company's
 * name, icon and location plus the collection time.
 */
package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of POST recruitCollect/queryCollect: a page of collected jobs. */
public class QueryCollectResponse extends BaseResponse<QueryCollectResponse.DataBean> {

    public static class DataBean {

        /**
         * result stays null when the reply omits it, and totalPage reads 0 when omitted.
         */
        private List<ResultBean> result;
        private int totalPage;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ResultBean {

            private String city;
            private String collectTime;
            private String company;
            /**
             * companyId and recruitId are primitive ints, so a missing id reads 0 and cannot be
             * told apart from a real id of 0.
             */
            private int companyId;
            private String district;
            private String eduStr;
            private String expStr;
            private String icon;
            /**
             * Salary bounds are boxed, so either may be null; unboxing a null into int throws
             * NullPointerException.
             */
            private Integer maxSalary;
            private Integer minSalary;
            private int recruitId;
            /**
             * tags is one String, not a list.
             */
            private String tags;
            private String title;

            public String getCity() {
                return city;
            }

            public String getCollectTime() {
                return collectTime;
            }

            public String getCompany() {
                return company;
            }

            public int getCompanyId() {
                return companyId;
            }

            public String getDistrict() {
                return district;
            }

            public String getEduStr() {
                return eduStr;
            }

            public String getExpStr() {
                return expStr;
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

            public int getRecruitId() {
                return recruitId;
            }

            public String getTags() {
                return tags;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
