/*
 * Describes one course plate in the reply: plateId and plateTitle become a header row in
 * NewsFragment's course list, and curriculumList fills the rows beneath it. There are no setters,
 * so whatever builds the reply is the only thing that fills it.
 */
package com.garviro.main.study.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of GET curriculum/user/queryPlateCurriculum: the course plates, each with its courses. */
public class SubjectPlateResponse extends BaseResponse<List<SubjectPlateResponse.DataBean>> {

    public static class DataBean {

        private int plateId;
        private String plateTitle;
        private List<SubjectBean> curriculumList;

        public int getPlateId() {
            return plateId;
        }

        public String getPlateTitle() {
            return plateTitle;
        }

        public List<SubjectBean> getCurriculumList() {
            return curriculumList;
        }
    }
}
