/*
 * Lists education entries from a delivery view response, with each row showing the school title,
 * major and end year through fillEducationItem.
 */
package com.garviro.main.post.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.entity.DeliverViewResponse.DataBean.EdusBean;

import java.util.List;

public class DegreeExperienceAdapter extends BaseQuickAdapter<EdusBean, BaseViewHolder> {
    public DegreeExperienceAdapter(@Nullable List<EdusBean> data) {
        super(R.layout.item_degree_experience_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EdusBean item) {
        fillEducationItem(helper, item);
    }

    protected void fillEducationItem(BaseViewHolder helper, EdusBean item) {
        // Each missing field becomes an empty string, so a recycled row does not keep an older
        // entry's text.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        helper.setText(R.id.tv_profession, TextUtils.isEmpty(item.getMajor()) ? "" : item.getMajor());
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getEndYear()) ? "" : item.getEndYear());
    }
}
