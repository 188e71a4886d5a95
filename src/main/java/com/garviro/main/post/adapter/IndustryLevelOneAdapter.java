/*
 * First column of a two-level industry picker. Each row shows an industry title, drawn with a
 * highlighted background when its checked flag is set. A tap makes that position the only checked
 * entry in the shared list and redraws all rows. It then passes the industry to the listener,
 * which can fill the second level.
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

public class IndustryLevelOneAdapter extends BaseQuickAdapter<ConditionResponse.DataBean.IndustriesBean, BaseViewHolder> {

    /**
     * The same list instance handed to the base adapter; selection is kept only in the items'
     * checked flags.
     */
    private List<ConditionResponse.DataBean.IndustriesBean> items;

    public IndustryLevelOneAdapter(@Nullable List<ConditionResponse.DataBean.IndustriesBean> data) {
        super(R.layout.item_two_menu1_layout, data);
        this.items = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionResponse.DataBean.IndustriesBean item) {
        bindIndustryLevelOneItem(helper, item);
    }

    protected void bindIndustryLevelOneItem(BaseViewHolder helper, final ConditionResponse.DataBean.IndustriesBean item) {
        // Captured at bind time and compared with loop indexes on click, so it must match the
        // item's index in items.
        final int position = helper.getAdapterPosition();
        TextView tv = helper.getView(R.id.tv_name);
        tv.setText(item.getTitle());
        if (item.isChecked()) {
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_color_solid_shape));
            tv.setTextColor(mContext.getResources().getColor(R.color.Custom_blue));
        } else {
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.white_solid_shape));
            tv.setTextColor(mContext.getResources().getColor(R.color.Custom_4a));
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks only the tapped index as checked; with five industries and a tap on index
                // 2, only entry 2 stays true.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setChecked(true);
                    } else {
                        items.get(i).setChecked(false);
                    }
                }
                notifyDataSetChanged();

                // Unlike the degree and experience menus, the listener runs after the flags and
                // the refresh, so it sees the new selection.
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }
        });
    }

    private IndustryOneSelectListener listener;

    public void setOneItemListener(IndustryOneSelectListener listener) {
        this.listener = listener;
    }

    public interface IndustryOneSelectListener {
        void onItemSelected(ConditionResponse.DataBean.IndustriesBean item);
    }

}
