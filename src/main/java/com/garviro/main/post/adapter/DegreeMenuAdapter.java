/*
 * Single-choice menu of education-level options. Each row is styled from the item's own checked
 * flag. A tap first reports the item to the registered listener, then marks only that position as
 * checked in the shared list. Every row is then rebound, so the highlighted style moves to the new
 * choice.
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

public class DegreeMenuAdapter extends BaseQuickAdapter<ConditionResponse.DataBean.EduBean, BaseViewHolder> {

    /**
     * Optional; when null, taps still change the selection but nobody is told.
     */
    private DegreeSelectListener listener;

    /**
     * The same list reference given to the base adapter, so the flags changed here are the ones
     * convert reads on the next bind.
     */
    private List<ConditionResponse.DataBean.EduBean> items;

    public DegreeMenuAdapter(@Nullable List<ConditionResponse.DataBean.EduBean> data) {
        super(R.layout.item_txt_layout, data);
        this.items = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionResponse.DataBean.EduBean item) {
        bindDegreeMenuItem(helper, item);
    }

    protected void bindDegreeMenuItem(BaseViewHolder helper, final ConditionResponse.DataBean.EduBean item) {
        // Read when the row is bound and captured by the click handler as the index into items;
        // the full refresh after each tap rebinds rows and renews it.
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
                // The listener runs before the flags change, so at that moment items still holds
                // the previous selection.
                if (listener != null) {
                    listener.onItemSelected(item);
                }

                // With three items and a tap on index 1, the flags become false, true, false.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setChecked(true);
                    } else {
                        items.get(i).setChecked(false);
                    }
                }
                // A full refresh is needed because the previously checked row must also lose its
                // highlighted style.
                notifyDataSetChanged();
            }
        });
    }

    public void setDegreeListener(DegreeSelectListener listener) {
        this.listener = listener;
    }

    public interface DegreeSelectListener {
        void onItemSelected(ConditionResponse.DataBean.EduBean item);
    }
}
