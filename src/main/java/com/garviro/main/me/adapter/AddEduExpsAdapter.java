/*
 * Binds each education record of a resume to a list row showing the degree text, major and end
 * year, and opens EduExpsActivity for that record when the row is tapped. convert casts every list
 * item to a resume EdusBean, so the list must hold only that type. On a tap, the record's fields
 * are copied into a new EdusEntity that is sent under the "edus_entity" extra.
 */
package com.garviro.main.me.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.activity.resume.EduExpsActivity;
import com.garviro.main.me.entity.EdusEntity;
import com.garviro.main.me.entity.UserResumeDetailResponse;

import java.util.List;

public class AddEduExpsAdapter extends BaseQuickAdapter{


    public AddEduExpsAdapter(@Nullable List data) {
        super(R.layout.item_add_edu_exps_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindEdu(helper, (UserResumeDetailResponse.DataBean.EdusBean) item);
    }

    protected void bindEdu(BaseViewHolder helper, final UserResumeDetailResponse.DataBean.EdusBean edu){
        // Null or empty values become "", so a recycled row always gets overwritten instead of
        // keeping the previous record's text.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(edu.getEduStr()) ? "" : edu.getEduStr());
        helper.setText(R.id.tv_major, TextUtils.isEmpty(edu.getMajor()) ? "" : edu.getMajor());
        helper.setText(R.id.tv_date, TextUtils.isEmpty(edu.getEndYear()) ? "" : edu.getEndYear());

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity is built at click time from the record captured at bind time,
                // including the degree code, icon, id and title, which the row does not show.
                EdusEntity entity = new EdusEntity(edu.getEdu(), edu.getEduStr(), edu.getEndYear(),
                        edu.getIcon(), edu.getId(), edu.getMajor(), edu.getTitle());

                Intent intent = new Intent(mContext, EduExpsActivity.class);
                intent.putExtra("edus_entity", entity);
                mContext.startActivity(intent);
            }
        });
    }
}
