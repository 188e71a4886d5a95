/*
 * Second column of the location picker, listing the cities of one province. Each row shows a check
 * box and a city name coloured from the item's checked flag. Tapping the row sends the city to the
 * listener, then keeps only that city checked and rebinds all rows.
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

public class LocationLevelTwoAdapter extends BaseQuickAdapter<ConditionResponse.DataBean.ProvincesBean.CitiesBean, BaseViewHolder> {

    /**
     * The same list the base adapter renders, so the checked flags changed on tap drive the next
     * bind.
     */
    private List<ConditionResponse.DataBean.ProvincesBean.CitiesBean> items;

    public LocationLevelTwoAdapter(@Nullable List<ConditionResponse.DataBean.ProvincesBean.CitiesBean> data) {
        super(R.layout.item_two_menu2_layout, data);
        this.items = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionResponse.DataBean.ProvincesBean.CitiesBean item) {
        bindLocationLevelTwoItem(helper, item);
    }

    protected void bindLocationLevelTwoItem(BaseViewHolder helper, final ConditionResponse.DataBean.ProvincesBean.CitiesBean item) {
        // The bind-time adapter position, captured for the click handler as the index of the city
        // to check.
        final int position = helper.getAdapterPosition();
        LinearLayout ll = helper.getView(R.id.item);
        TextView tv = helper.getView(R.id.tv_name);
        // The check box is set from the flag on each bind and is not itself the click target.
        CheckBox cb = helper.getView(R.id.cb);
        tv.setText(item.getRegion());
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
                // The listener is called before the flags change, so items still reflects the
                // earlier city at that point.
                if (listener != null) {
                    listener.onItemSelected(item);
                }

                // Exactly one city stays checked; for example, tapping index 2 among five cities
                // leaves only entry 2 true.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setChecked(true);
                    } else {
                        items.get(i).setChecked(false);
                    }
                }
                // Every row is rebound so the previously chosen city loses its check mark and blue
                // text.
                notifyDataSetChanged();

            }
        });
    }

    private LocationTwoSelectListener listener;

    public void setOnLevelTwoListener(LocationTwoSelectListener listener) {
        this.listener = listener;
    }

    public interface LocationTwoSelectListener {
        void onItemSelected(ConditionResponse.DataBean.ProvincesBean.CitiesBean cityBean);
    }
}
