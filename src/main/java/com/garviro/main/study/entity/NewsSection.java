/*
 * Wraps either a NewsBean or a header string as one row of a sectioned list. Only the header
 * constructor sets the plate id; item rows keep it null unless setPlateId is called.
 */
package com.garviro.main.study.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class NewsSection extends SectionEntity<NewsBean> {

    private Integer mPlateId;

    public NewsSection(boolean isHeader, String header, int plateId) {
        super(isHeader, header);
        mPlateId = plateId;
    }


    public NewsSection(NewsBean newsBean) {
        super(newsBean);
    }

    public Integer getPlateId() {
        return mPlateId;
    }

    public void setPlateId(Integer plateId) {
        mPlateId = plateId;
    }
}
