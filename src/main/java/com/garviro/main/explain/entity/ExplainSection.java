/*
 * Wraps an ExplainBean as a row of a sectioned list, or marks a subject header that also carries
 * the subject's id and whether it is collected.
 */
package com.garviro.main.explain.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 解读科目分类title
 *
 */

public class ExplainSection extends SectionEntity<ExplainBean> {

    /**
     * 科目的id
     */
    private Integer mPlateId;
    /**
     * 是否收藏过科目
     */
    private boolean hasCollect;

    public ExplainSection(boolean isHeader, String header, int plateId, boolean hasCollect) {
        super(isHeader, header);
        mPlateId = plateId;
        this.hasCollect = hasCollect;
    }

    /**
     * Item rows leave mPlateId null and hasCollect false, so getPlateId returns null for them.
     */
    public ExplainSection(ExplainBean explainBean) {
        super(explainBean);
    }

    public Integer getPlateId() {
        return mPlateId;
    }

    public void setPlateId(Integer mPlateId) {
        this.mPlateId = mPlateId;
    }

    public boolean isHasCollect() {
        return hasCollect;
    }

    public void setHasCollect(boolean hasCollect) {
        this.hasCollect = hasCollect;
    }
}
