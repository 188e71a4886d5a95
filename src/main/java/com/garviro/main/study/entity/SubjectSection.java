/*
 * Wraps either a SubjectBean or a header string as one row of a sectioned list. Only the header
 * constructor sets the plate id; item rows keep it null unless setPlateId is called.
 */
package com.garviro.main.study.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SubjectSection extends SectionEntity<SubjectBean> {

    private Integer mPlateId;

    public SubjectSection(boolean isHeader, String header, int plateId) {
        super(isHeader, header);
        mPlateId = plateId;
    }


    public SubjectSection(SubjectBean subjectBean) {
        super(subjectBean);
    }

    public Integer getPlateId() {
        return mPlateId;
    }

    public void setPlateId(Integer plateId) {
        mPlateId = plateId;
    }
}
