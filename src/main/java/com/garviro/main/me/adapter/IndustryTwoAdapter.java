/*
 * Binds second-level industry entries as a single-choice list: the checked entry gets the selected
 * background and text colour, the others the plain ones. Tapping a row rewrites the checked flag
 * on every entry in subs, redraws all rows so the highlight moves, then passes the tapped entry to
 * the registered listener. Selection lives in the entries' own flags, so it survives rebinding and
 * scrolling.
 */
package com.garviro.main.me.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.entity.ConditionResponse;

import java.util.List;

/**
 * @Description 行业类型二级菜单
 */

public class IndustryTwoAdapter extends BaseQuickAdapter<ConditionResponse.DataBean.IndustriesBean.SubsBean, BaseViewHolder> {
    private OnSubClickListener listener;
    /**
     * The list given to the constructor; the click handler edits the checked flags of its entries
     * directly.
     */
    private List<ConditionResponse.DataBean.IndustriesBean.SubsBean> subs;

    public IndustryTwoAdapter(@Nullable List<ConditionResponse.DataBean.IndustriesBean.SubsBean> subs) {
        super(R.layout.item_two_menu1_layout, subs);
        this.subs = subs;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionResponse.DataBean.IndustriesBean.SubsBean item) {
        bindSubView(helper, item);
    }

    protected void bindSubView(BaseViewHolder helper, final ConditionResponse.DataBean.IndustriesBean.SubsBean sub) {
        // Taken when the row is bound and used later by the click handler to decide which entry
        // becomes checked.
        final int position = helper.getAdapterPosition();
        TextView view = helper.getView(R.id.tv_name);
        view.setText(sub.getTitle());
        if (sub.isChecked()) {
            view.setBackground(mContext.getResources().getDrawable(R.drawable.bg_color_solid_shape));
            view.setTextColor(mContext.getResources().getColor(R.color.Custom_blue));
        } else {
            view.setBackground(mContext.getResources().getDrawable(R.drawable.white_solid_shape));
            view.setTextColor(mContext.getResources().getColor(R.color.Custom_4a));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with three entries and a tap on position 1, the flags become false,
                // true, false, so one entry is checked.
                for (int i = 0; i < subs.size(); i++) {
                    if (i == position) {
                        subs.get(i).setChecked(true);
                    } else {
                        subs.get(i).setChecked(false);
                    }
                }
                // A full refresh is needed because the previously checked row has to repaint as
                // well as the tapped one.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSubClick(sub);
                }
            }
        });
    }

    public interface OnSubClickListener {
        void onSubClick(ConditionResponse.DataBean.IndustriesBean.SubsBean sub);
    }

    public void setItemTwoListener(OnSubClickListener listener) {
        this.listener = listener;
    }
}
