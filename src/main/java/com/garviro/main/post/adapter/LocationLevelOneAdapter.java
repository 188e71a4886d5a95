/*
 * First column of a two-level location picker, listing provinces by region name. A checked
 * province gets the highlighted background and blue text. A tap makes that position the only
 * checked entry and then notifies the listener, which can load the cities. Only after that are all
 * rows redrawn.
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

public class LocationLevelOneAdapter extends BaseQuickAdapter<ConditionResponse.DataBean.ProvincesBean, BaseViewHolder> {

    /**
     * Shares the constructor's list instance with the base adapter; the checked flags in it are
     * the only record of the selection.
     */
    private List<ConditionResponse.DataBean.ProvincesBean> items;

    public LocationLevelOneAdapter(@Nullable List<ConditionResponse.DataBean.ProvincesBean> data) {
        super(R.layout.item_two_menu1_layout, data);
        this.items = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionResponse.DataBean.ProvincesBean item) {
        bindLocationLevelOneItem(helper, item);
    }

    protected void bindLocationLevelOneItem(BaseViewHolder helper, final ConditionResponse.DataBean.ProvincesBean item) {
        // Captured when the row is bound and used as the index into items when the row is tapped.
        final int position = helper.getAdapterPosition();
        TextView tv = helper.getView(R.id.tv_name);
        tv.setText(item.getRegion());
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
                // Rewrites every flag so only the tapped index is true; with three provinces and a
                // tap on index 0, the flags become true, false, false.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setChecked(true);
                    } else {
                        items.get(i).setChecked(false);
                    }
                }
                // The listener runs after the flags are updated but before the refresh, so it sees
                // the new selection while the rows still show the old styles.
                if (listener != null) {
                    listener.onItemSelected(item);
                }
                notifyDataSetChanged();

            }
        });
    }

    private LocationOneSelectListener listener;

    public void setOneItemListener(LocationOneSelectListener listener) {
        this.listener = listener;
    }

    public interface LocationOneSelectListener {
        void onItemSelected(ConditionResponse.DataBean.ProvincesBean bean);
    }

}
