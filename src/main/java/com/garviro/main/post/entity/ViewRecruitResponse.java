/*
 * Models a page of talents who viewed a job: the rows reuse TalentListResponse.DataBean and add
 * only viewDateTime, the view time as a raw string.
 */
package com.garviro.main.post.entity;

import com.garviro.entity.BaseResponse;
import com.garviro.main.me.entity.TalentListResponse;

import java.util.List;

/** Reply of GET deliver/enterprise/viewRecruit: a page of talents who viewed a job. */
public class ViewRecruitResponse extends BaseResponse<ViewRecruitResponse.DataBean> {

    public static class DataBean {

        private List<ResultBean> result;
        /**
         * Boxed, so it is null when absent; check it before unboxing.
         */
        private Integer totalPage;

        public List<ResultBean> getResult() {
            return result;
        }

        public Integer getTotalPage() {
            return totalPage;
        }

        public static class ResultBean extends TalentListResponse.DataBean {

            private String viewDateTime;

            public String getViewDateTime() {
                return viewDateTime;
            }
        }
    }
}
