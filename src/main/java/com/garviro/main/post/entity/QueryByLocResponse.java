/*
 * Models the jobs near a point as a bare list of DataBean, one per job, without paging.
 */
package com.garviro.main.post.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of GET recruit/queryByLoc: the jobs near a point. */
public class QueryByLocResponse extends BaseResponse<List<QueryByLocResponse.DataBean>> {

    public static class DataBean {

        private int companyId;
        private String icon;
        private int id;
        /**
         * The location arrives as a single string, loc, not as separate latitude and longitude;
         * nothing here splits or parses it.
         */
        private String loc;
        /**
         * The salary bounds are boxed and can each be null on their own.
         */
        private Integer maxSalary;
        private Integer minSalary;
        private String title;

        public int getCompanyId() {
            return companyId;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getLoc() {
            return loc;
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
}
