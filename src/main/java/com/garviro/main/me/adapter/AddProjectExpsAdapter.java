/*
 * Binds the project records of a resume to rows showing title, end time and content, reusing the
 * work-experience row layout. Tapping a row copies the record into a ProjectsEntity and opens
 * ProjectExpsActivity with it under the "project_entity" extra. convert casts every item to a
 * ProjectsBean, so the list must hold only that type.
 */
package com.garviro.main.me.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.activity.resume.ProjectExpsActivity;
import com.garviro.main.me.entity.ProjectsEntity;
import com.garviro.main.me.entity.UserResumeDetailResponse;

import java.util.List;

public class AddProjectExpsAdapter extends BaseQuickAdapter{


    public AddProjectExpsAdapter(@Nullable List data) {
        super(R.layout.item_add_job_exps_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindProject(helper, (UserResumeDetailResponse.DataBean.ProjectsBean) item);
    }

    protected void bindProject(BaseViewHolder helper, final UserResumeDetailResponse.DataBean.ProjectsBean project){
        // Null or empty values become "", so a recycled row never keeps text from the record it
        // showed before.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(project.getTitle()) ? "" : project.getTitle());
        helper.setText(R.id.tv_date, TextUtils.isEmpty(project.getEndTime()) ? "" : project.getEndTime());
        helper.setText(R.id.tv_content, TextUtils.isEmpty(project.getContent()) ? "" : project.getContent());

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Argument order is content, duty, end time, id, start time, title; duty and start
                // time travel with the intent even though the row does not show them.
                ProjectsEntity entity = new ProjectsEntity(project.getContent(), project.getDuty(), project.getEndTime(),
                        project.getId(), project.getStartTime(), project.getTitle());

                Intent intent = new Intent(mContext, ProjectExpsActivity.class);
                intent.putExtra("project_entity", entity);
                mContext.startActivity(intent);
            }
        });
    }
}
