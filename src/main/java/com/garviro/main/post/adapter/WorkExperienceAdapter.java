/*
 * Binds work-experience entries into rows with company, content and position text and a time span,
 * using "" for any empty or null text field.
 */
package com.garviro.main.post.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.entity.DeliverViewResponse;

import java.util.List;

public class WorkExperienceAdapter extends BaseQuickAdapter<DeliverViewResponse.DataBean.ExpsBean,BaseViewHolder> {
    public WorkExperienceAdapter(@Nullable List<DeliverViewResponse.DataBean.ExpsBean> data) {
        super(R.layout.item_work_experience_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverViewResponse.DataBean.ExpsBean item) {
        bindExperience(helper,item);
    }

    protected void bindExperience(BaseViewHolder helper,DeliverViewResponse.DataBean.ExpsBean item){
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getCompany()) ? "" :item.getCompany());
        helper.setText(R.id.tv_content,TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
        helper.setText(R.id.tv_position,TextUtils.isEmpty(item.getPosition()) ? "" :  item.getPosition());
        // This is the fallback label: the start time alone, or blank when there is no start.
        String time = TextUtils.isEmpty(item.getStartTime()) ? "" : item.getStartTime();
        // With start S and end E the label is "S - E". With only a start it is just S. With no
        // start it is blank, even when an end is present.
        helper.setText(R.id.tv_time,(!TextUtils.isEmpty(item.getStartTime())&&(!TextUtils.isEmpty(item.getEndTime()))) ? item.getStartTime() + " - " + item.getEndTime() :time );
    }
}
