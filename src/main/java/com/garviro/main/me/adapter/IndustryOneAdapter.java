/*
 * Lists industries by title and passes the tapped industry bean to a listener set with
 * setItemOneListener. A tap before any listener is set does nothing, and the adapter keeps no
 * selection state.
 */
package com.garviro.main.me.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.entity.ConditionResponse;

import java.util.List;

public class IndustryOneAdapter extends BaseQuickAdapter{


    public interface OnIndustryItemListener{
        void onIndustrySelected(ConditionResponse.DataBean.IndustriesBean industry);
    }

    private OnIndustryItemListener listener;

    public IndustryOneAdapter(@Nullable List data) {
        super(R.layout.item_industry_one_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindIndustry(helper, (ConditionResponse.DataBean.IndustriesBean) item);
    }

    protected void bindIndustry(BaseViewHolder helper, final ConditionResponse.DataBean.IndustriesBean industry){
        helper.setText(R.id.tv_name, industry.getTitle());

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onIndustrySelected(industry);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public void setItemOneListener(OnIndustryItemListener listener){
        this.listener = listener;
    }
}
