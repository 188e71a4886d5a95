/*
 * Shows a talent's project experiences, one row per project, with title, description, role and
 * time span. Empty or null text fields are shown as empty strings.
 */
package com.garviro.main.me.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.entity.TalentDetailResponse;

import java.util.List;

public class ProjectExpsAdapter extends BaseQuickAdapter<TalentDetailResponse.DataBean.ProjectsBean, BaseViewHolder> {
    public ProjectExpsAdapter(@Nullable List<TalentDetailResponse.DataBean.ProjectsBean> data) {
        super(R.layout.item_project_experience_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentDetailResponse.DataBean.ProjectsBean item) {
        bindProject(helper, item);
    }

    protected void bindProject(BaseViewHolder helper, TalentDetailResponse.DataBean.ProjectsBean bean) {
        helper.setText(R.id.tv_name, TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        helper.setText(R.id.tv_content, TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
        helper.setText(R.id.tv_position, TextUtils.isEmpty(bean.getDuty()) ? "" : bean.getDuty());
        // The time text is empty when there is no start time, shows the start alone when only the
        // start is present, and shows "start - end" when both are present. An end time without a
        // start is never shown.
        String strTime = "";
        if (!TextUtils.isEmpty(bean.getStartTime())) {
            strTime = bean.getStartTime();
        }
        if (!TextUtils.isEmpty(bean.getStartTime()) && !TextUtils.isEmpty(bean.getEndTime())) {
            strTime = bean.getStartTime() + " - " + bean.getEndTime();
        }
        helper.setText(R.id.tv_time, strTime);
    }
}
