/*
 * Single-choice menu of work-experience options, built the same way as the degree menu. Rows take
 * their colours from each item's checked flag. A tap notifies the listener, sets the tapped index
 * as the only checked item in the shared list, and then refreshes all rows so the old and new
 * choices repaint together.
 */
package com.garviro.main.post.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.entity.ConditionResponse;

import java.util.List;

public class ExperienceMenuAdapter extends BaseQuickAdapter<ConditionResponse.DataBean.ExpBean, BaseViewHolder> {

    /**
     * May stay unset; the selection still changes on tap without a callback.
     */
    private ExperienceSelectListener listener;

    /**
     * Holds the constructor's list reference itself, so checked flags written here drive the
     * styling in convert.
     */
    private List<ConditionResponse.DataBean.ExpBean> items;

    public ExperienceMenuAdapter(@Nullable List<ConditionResponse.DataBean.ExpBean> data) {
        super(R.layout.item_txt_layout, data);
        this.items = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionResponse.DataBean.ExpBean item) {
        bindExperienceMenuItem(helper, item);
    }

    protected void bindExperienceMenuItem(BaseViewHolder helper, final ConditionResponse.DataBean.ExpBean item) {
        // The adapter position at bind time, captured for the click handler and used as the index
        // into items.
        final int position = helper.getAdapterPosition();
        TextView tv = helper.getView(R.id.tv_name);
        tv.setText(item.getValue());
        if (item.isChecked()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.Color_White));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.blue_solid_corner_4dp_shape));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.Custom_7b7f7e));
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.white_solid_gray_stroke_corner_4dp_shape));
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before the flags are rewritten, so the listener sees the old checked
                // state in items.
                if (listener != null) {
                    listener.onItemSelected(item);
                }

                // Exactly one flag ends up true; for example, tapping index 0 of four items gives
                // true, false, false, false.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setChecked(true);
                    } else {
                        items.get(i).setChecked(false);
                    }
                }
                // Every row is rebound because the formerly selected row must return to its
                // unchecked style.
                notifyDataSetChanged();
            }
        });
    }

    public void setExperienceListener(ExperienceSelectListener listener) {
        this.listener = listener;
    }

    public interface ExperienceSelectListener {
        void onItemSelected(ConditionResponse.DataBean.ExpBean item);
    }
}
