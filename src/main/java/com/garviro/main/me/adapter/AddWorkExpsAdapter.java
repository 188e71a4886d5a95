/*
 * Binds the work-experience records of a resume to rows showing position, end time and content.
 * Tapping a row copies the record into an ExpsEntity and opens WorkExpsActivity with it under the
 * "exps_entity" extra. convert casts every item to an ExpsBean, so the list must hold only that
 * type.
 */
package com.garviro.main.me.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.activity.resume.WorkExpsActivity;
import com.garviro.main.me.entity.ExpsEntity;
import com.garviro.main.me.entity.UserResumeDetailResponse;

import java.util.List;

public class AddWorkExpsAdapter extends BaseQuickAdapter{


    public AddWorkExpsAdapter(@Nullable List data) {
        super(R.layout.item_add_job_exps_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindExp(helper, (UserResumeDetailResponse.DataBean.ExpsBean) item);
    }

    protected void bindExp(BaseViewHolder helper, final UserResumeDetailResponse.DataBean.ExpsBean exp){
        // Null or empty values become "", so a recycled row is always overwritten.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(exp.getPosition()) ? "" : exp.getPosition());
        helper.setText(R.id.tv_date, TextUtils.isEmpty(exp.getEndTime()) ? "" : exp.getEndTime());
        helper.setText(R.id.tv_content, TextUtils.isEmpty(exp.getContent()) ? "" : exp.getContent());

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Argument order is id, company, position, end time, start time, content; company
                // and start time are sent although the row does not show them.
                ExpsEntity entity = new ExpsEntity(exp.getId(), exp.getCompany(), exp.getPosition(),
                        exp.getEndTime(), exp.getStartTime(), exp.getContent());

                Intent intent = new Intent(mContext, WorkExpsActivity.class);
                intent.putExtra("exps_entity", entity);
                mContext.startActivity(intent);
            }
        });
    }
}
