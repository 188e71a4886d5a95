/*
 * Models one page of the talent pool: data holds a result list and totalPage, and each ResultBean
 * is a TalentListResponse.DataBean subtype that adds no fields.
 */
package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of POST talentPool/queryTalentPool: a page of the talent pool. */
public class TalentPoolResponse extends BaseResponse<TalentPoolResponse.DataBean> {

    public static class DataBean {

        private List<ResultBean> result;
        private int totalPage;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ResultBean extends TalentListResponse.DataBean {
        }
    }
}
