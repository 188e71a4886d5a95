package com.garviro.entity;

import java.util.List;

/** Reply of GET recruit/banner/listHomeBanner: the home banners. */
public class BannerResponse extends BaseResponse<List<BannerResponse.DataBean>> {

    public static class DataBean {

        private String cover;

        public String getCover() {
            return cover;
        }
    }
}
