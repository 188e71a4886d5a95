/*
 * A list of plates, each carrying a primitive id, a title and its news rows as NewsBean.
 */
package com.garviro.main.study.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of GET news/user/queryPlateNews: the news plates, each with its newest news. */
public class NewsPlateResponse extends BaseResponse<List<NewsPlateResponse.DataBean>> {

    public static class DataBean {

        private int plateId;
        private String plateTitle;
        /**
         * getNewsList returns this list itself rather than a copy, so changing the returned list
         * changes the bean.
         */
        private List<NewsBean> newsList;

        public int getPlateId() {
            return plateId;
        }

        public String getPlateTitle() {
            return plateTitle;
        }

        public List<NewsBean> getNewsList() {
            return newsList;
        }
    }
}
