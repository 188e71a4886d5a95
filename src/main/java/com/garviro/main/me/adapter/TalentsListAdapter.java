/*
 * Binds talent list rows showing evaluation text, experience, degree, age and name, with the
 * comment view hidden. Tapping a row opens the talent detail screen with the row's account id.
 */
package com.garviro.main.me.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.activity.talentpool.TalentDetailActivity;
import com.garviro.main.me.entity.TalentListResponse;

public class TalentsListAdapter extends BaseQuickAdapter {


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillItem(helper, (TalentListResponse.DataBean) item);
    }


    protected void fillItem(BaseViewHolder helper, final TalentListResponse.DataBean dataBean) {
        // The comment view in the row layout is never shown by this adapter.
        helper.getView(R.id.tv_comment).setVisibility(View.GONE);
        // Null fields show an empty string; experience and age show "0年" instead, and otherwise
        // carry the 年 suffix.
        helper.setText(R.id.tv_short_intro, dataBean.getEvaluate() == null ? "" : dataBean
                .getEvaluate());
        helper.setText(R.id.tv_experience, dataBean.getExp() == null ? "0年" : dataBean
                .getExp() + "年");
        helper.setText(R.id.tv_degree, dataBean.getEduStr() == null ? "" : dataBean
                .getEduStr());
        helper.setText(R.id.tv_age, dataBean.getAge() == null ? "0年" : dataBean
                .getAge() + "年");
        helper.setText(R.id.tv_name, dataBean.getTitle() == null ? "" :
                dataBean.getTitle());
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, TalentDetailActivity.class).putExtra
                        ("account_Id", dataBean.getAccountId()));
            }
        });

    }

    /**
     * Passes 0 as the layout id and no data list. Being protected, it can be called only from
     * subclasses or from code in the same package.
     */
    protected TalentsListAdapter() {
        super(0);
    }

}
