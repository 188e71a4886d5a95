/*
 * A page of courses: DataBean pairs the rows with totalPage, and each row is a SubjectBean.
 */
package com.garviro.main.study.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of the course pages (curriculum/user/queryCurriculum, curriculum/user/page, curriculum/user/collect/page). */
public class QueryCurriculumResponse extends BaseResponse<QueryCurriculumResponse.DataBean> {

    public static class DataBean {

        private List<ResultBean> result;
        private int totalPage;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * Adds nothing to SubjectBean, so a row can go wherever a SubjectBean is expected.
         */
        public static class ResultBean extends SubjectBean {
        }
    }
}
