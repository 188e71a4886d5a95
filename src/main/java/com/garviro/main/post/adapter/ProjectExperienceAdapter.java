/*
 * Fills one project-experience row per entry with its title, description, role and time span, and
 * turns missing text into empty labels.
 */
package com.garviro.main.post.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.entity.DeliverViewResponse;

import java.util.List;

public class ProjectExperienceAdapter extends BaseQuickAdapter<DeliverViewResponse.DataBean.ProjectsBean, BaseViewHolder> {

    public ProjectExperienceAdapter(@Nullable List<DeliverViewResponse.DataBean.ProjectsBean> data) {
        super(R.layout.item_project_experience_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverViewResponse.DataBean.ProjectsBean item) {
        convertProject(helper,item);
    }

    /**
     * 项目经历
     */
    protected void convertProject(BaseViewHolder helper, DeliverViewResponse.DataBean.ProjectsBean item){

        helper.setText(R.id.tv_name,TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        helper.setText(R.id.tv_content,TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
        helper.setText(R.id.tv_position,TextUtils.isEmpty(item.getDuty()) ? "":item.getDuty());
        // The time label is built in steps: a start A alone gives "A", A with an end B gives "A -
        // B", and an end with no start leaves the label empty.
        String expTimeStr = "";
        if (!TextUtils.isEmpty(item.getStartTime())){
            expTimeStr = item.getStartTime();
        }
        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())){
            expTimeStr =  item.getStartTime()+" - "+item.getEndTime();
        }

        helper.setText(R.id.tv_time,expTimeStr);
    }

}
