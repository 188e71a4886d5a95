/*
 * Unlike the paged replies, the payload here is a bare list of DataBean, one per business circle,
 * with no totalPage.
 */
package com.garviro.main.post.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of POST recruit/queryByBusiness: the business circles with their counts. */
public class BusinessCircleRes extends BaseResponse<List<BusinessCircleRes.DataBean>> {

    public static class DataBean {

        private int enterpriseCount;
        /**
         * Latitude and longitude are primitive doubles, so an absent coordinate reads 0.0 rather
         * than null and looks the same as a real zero.
         */
        private double latitude;
        private double longitude;
        private int recruitCount;
        private String title;

        public int getEnterpriseCount() {
            return enterpriseCount;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getRecruitCount() {
            return recruitCount;
        }

        public String getTitle() {
            return title;
        }
    }
}
