/*
 * Models one page of agent jobs: the DataBean payload pairs the ResultBean rows of that page with
 * totalPage, the number of pages. Each ResultBean is a flat, read-only job row, with no setters
 * and no shared parent class.
 */
package com.garviro.main.post.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of POST recruit/agentPage and recruit/pageInvited: a page of agent jobs. */
public class AgentPageResponse extends BaseResponse<AgentPageResponse.DataBean> {

    public static class DataBean {

        private List<ResultBean> result;
        /**
         * A primitive int, so it reads 0 when the reply leaves it out.
         */
        private int totalPage;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * companyId and id are primitive ints and read 0 when absent, while count, maxSalary,
         * minSalary and price are boxed and read null, so those four must be checked before
         * unboxing.
         */
        public static class ResultBean {

            private String city;
            private String company;
            private int companyId;
            private Integer count;
            private String district;
            private String eduStr;
            private String expStr;
            /**
             * The modified time is kept as the raw string from the reply; nothing here parses it.
             */
            private String gmtModified;
            private String icon;
            private int id;
            /**
             * The two salary bounds are separate boxed values, so either one can be null while the
             * other is set.
             */
            private Integer maxSalary;
            private Integer minSalary;
            private Integer price;
            /**
             * Tags arrive as one string, not a list; nothing here splits them.
             */
            private String tags;
            private String title;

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

            public String getEduStr() {
                return eduStr;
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

            public Integer getPrice() {
                return price;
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
