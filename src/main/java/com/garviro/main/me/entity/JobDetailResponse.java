/*
 * Maps a job detail reply onto nested beans: the response's data is a DataBean, which holds flat
 * job fields plus a RecruitLocationBean for the address and a RecruitTypeBean for the category.
 * The classes expose getters only and nothing in them writes a field, so values come from
 * deserializing the reply or keep Java defaults.
 */
package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

/** Reply of POST recruit/detail: one job. */
public class JobDetailResponse extends BaseResponse<JobDetailResponse.DataBean> {

    /**
     * Boxed Integer fields read null when the reply omits them, so unboxing getMaxSalary() into an
     * int throws NullPointerException, while the three boolean flags read false instead.
     */
    public static class DataBean {

        private Integer amount;
        private Integer count;
        private String description;
        private String eduStr;
        private String expStr;
        private String gmtModified;
        private Integer id;
        /**
         * Ages come as Strings while salaries come as Integers, so comparing minAge with maxAge
         * needs parsing first; as text, "9" sorts after "25".
         */
        private String maxAge;
        private Integer maxSalary;
        private String minAge;
        private Integer minSalary;
        private String mobile;
        private String mode;
        private Integer price;
        /**
         * Either nested bean is null when its object is absent from the reply, so call
         * getRecruitLocation().getCity() only after a null check.
         */
        private RecruitLocationBean recruitLocation;
        private RecruitTypeBean recruitType;
        private String state;
        private String tags;
        private String title;
        /**
         * Primitive booleans cannot tell false from missing; both read false.
         */
        private boolean collect;
        private boolean deliver;
        private boolean hasInvited;

        public Integer getAmount() {
            return amount;
        }

        public Integer getCount() {
            return count;
        }

        public String getDescription() {
            return description;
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

        public Integer getId() {
            return id;
        }

        public String getMaxAge() {
            return maxAge;
        }

        public Integer getMaxSalary() {
            return maxSalary;
        }

        public String getMinAge() {
            return minAge;
        }

        public Integer getMinSalary() {
            return minSalary;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMode() {
            return mode;
        }

        public Integer getPrice() {
            return price;
        }

        public RecruitLocationBean getRecruitLocation() {
            return recruitLocation;
        }

        public RecruitTypeBean getRecruitType() {
            return recruitType;
        }

        public String getState() {
            return state;
        }

        public String getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCollect() {
            return collect;
        }

        public boolean isDeliver() {
            return deliver;
        }

        public boolean isHasInvited() {
            return hasInvited;
        }

        /**
         * Splits the address into province, city, district and a detail line, each a separate
         * String.
         */
        public static class RecruitLocationBean {

            private String city;
            private String detail;
            private String district;
            private Integer id;
            private String province;

            public String getCity() {
                return city;
            }

            public String getDetail() {
                return detail;
            }

            public String getDistrict() {
                return district;
            }

            public Integer getId() {
                return id;
            }

            public String getProvince() {
                return province;
            }
        }

        public static class RecruitTypeBean {

            private Integer id;
            private String title;

            public Integer getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
