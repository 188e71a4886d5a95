/*
 * Fills read-only rows with a talent's education: school title, major and end year. Null or empty
 * values are shown as "", and there is no click handling.
 */
package com.garviro.main.me.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.entity.TalentDetailResponse;

import java.util.List;

public class DegreeExperienceAdapter extends BaseQuickAdapter{


    public DegreeExperienceAdapter(@Nullable List data) {
        super(R.layout.item_degree_experience_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDegree(helper, (TalentDetailResponse.DataBean.EdusBean) item);
    }

    /**
     * Takes the talent-detail EdusBean, not the resume EdusBean used by AddEduExpsAdapter, so the
     * two lists are not interchangeable.
     */
    protected void bindDegree(BaseViewHolder helper, TalentDetailResponse.DataBean.EdusBean item){
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        helper.setText(R.id.tv_profession, TextUtils.isEmpty(item.getMajor()) ? "" : item.getMajor());
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getEndYear()) ? "" : item.getEndYear());
    }
}
