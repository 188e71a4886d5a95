/*
 * Second column of the industry picker, listing the sub-industries of one top-level entry. Each
 * row shows a check box and a title coloured from the item's checked flag. Tapping anywhere on the
 * row reports the sub-item to the listener, then makes it the only checked entry and rebinds every
 * row.
 */
package com.garviro.main.post.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.entity.ConditionResponse;

import java.util.List;

public class IndustryLevelTwoAdapter extends BaseQuickAdapter<ConditionResponse.DataBean.IndustriesBean.SubsBean, BaseViewHolder> {

    /**
     * The list reference passed to the constructor, shared with the base adapter, so changes made
     * on tap are what the next bind reads.
     */
    private List<ConditionResponse.DataBean.IndustriesBean.SubsBean> items;

    public IndustryLevelTwoAdapter(@Nullable List<ConditionResponse.DataBean.IndustriesBean.SubsBean> data) {
        super(R.layout.item_two_menu2_layout, data);
        this.items = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionResponse.DataBean.IndustriesBean.SubsBean item) {
        bindIndustryLevelTwoItem(helper, item);
    }

    protected void bindIndustryLevelTwoItem(BaseViewHolder helper, final ConditionResponse.DataBean.IndustriesBean.SubsBean item) {
        // The adapter position at bind time, used on click as the index of the entry to check.
        final int position = helper.getAdapterPosition();
        LinearLayout ll = helper.getView(R.id.item);
        TextView tv = helper.getView(R.id.tv_name);
        // The check box only mirrors the flag; clicks are handled by the surrounding row layout.
        CheckBox cb = helper.getView(R.id.cb);
        tv.setText(item.getTitle());
        if (item.isChecked()) {
            cb.setChecked(true);
            tv.setTextColor(mContext.getResources().getColor(R.color.Custom_blue));
        } else {
            cb.setChecked(false);
            tv.setTextColor(mContext.getResources().getColor(R.color.Custom_4a));
        }
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the flags change, so items still shows the previous
                // choice when it is called.
                if (listener != null) {
                    listener.onItemSelected(item);
                }

                // A single choice is enforced: for example, tapping index 3 of four entries leaves
                // only that one checked.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setChecked(true);
                    } else {
                        items.get(i).setChecked(false);
                    }
                }
                // A full refresh clears the check box and blue text from the previously chosen
                // row.
                notifyDataSetChanged();

            }
        });
    }

    private IndustryTwoSelectListener listener;

    public void setOnLevelTwoListener(IndustryTwoSelectListener listener) {
        this.listener = listener;
    }

    public interface IndustryTwoSelectListener {
        void onItemSelected(ConditionResponse.DataBean.IndustriesBean.SubsBean subBean);
    }
}
