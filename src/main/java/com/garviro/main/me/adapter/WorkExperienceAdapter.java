/*
 * Binds work-experience entries from a talent detail response to list rows, filling company,
 * description, position and a time range. convert passes each row to bindExperienceItem, which
 * turns empty fields into empty strings and builds the time text from whichever dates are present.
 */
package com.garviro.main.me.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.entity.TalentDetailResponse;

import java.util.List;

public class WorkExperienceAdapter extends BaseQuickAdapter<TalentDetailResponse.DataBean.ExpsBean, BaseViewHolder> {

    public WorkExperienceAdapter(@Nullable List<TalentDetailResponse.DataBean.ExpsBean> data) {
        super(R.layout.item_work_experience_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentDetailResponse.DataBean.ExpsBean item) {
        bindExperienceItem(helper, item);
    }

    protected void bindExperienceItem(final BaseViewHolder holder, TalentDetailResponse.DataBean.ExpsBean bean) {
        holder.setText(R.id.tv_name, TextUtils.isEmpty(bean.getCompany()) ? "" : bean.getCompany());
        holder.setText(R.id.tv_content, TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
        holder.setText(R.id.tv_position, TextUtils.isEmpty(bean.getPosition()) ? "" : bean.getPosition());

        // With a start only, e.g. "2018-03", the text is "2018-03"; with start "2018-03" and end
        // "2020-05" it is "2018-03 - 2020-05". An end without a start, or no dates at all, gives
        // an empty string.
        String timeStr = "";
        if (!TextUtils.isEmpty(bean.getStartTime())) {
            timeStr = bean.getStartTime();
        }

        if (!TextUtils.isEmpty(bean.getStartTime()) && !TextUtils.isEmpty(bean.getEndTime())) {
            timeStr = bean.getStartTime() + " - " + bean.getEndTime();
        }
        holder.setText(R.id.tv_time, timeStr);
    }
}
