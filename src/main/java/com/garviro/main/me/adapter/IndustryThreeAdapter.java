/*
 * Binds third-level industry types into a list where each row shows a type's title in tv_name and
 * reports a tapped type to one registered listener. The listener is held in a field and read only
 * at click time, so setItemThreeListener may be called before or after rows are bound; with none
 * set, taps do nothing.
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
 * @Description 行业类型三级菜单适配器
 */

public class IndustryThreeAdapter extends BaseQuickAdapter<ConditionResponse.DataBean.IndustriesBean.SubsBean.TypesBean, BaseViewHolder> {
    /**
     * Null until setItemThreeListener is called; replacing it affects rows that are already bound.
     */
    private OnTypeClickListener listener;

    public IndustryThreeAdapter(@Nullable List<ConditionResponse.DataBean.IndustriesBean.SubsBean.TypesBean> data) {
        super(R.layout.item_two_menu1_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionResponse.DataBean.IndustriesBean.SubsBean.TypesBean item) {
        bindTypeView(helper, item);
    }

    /**
     * The click handler captures this row's type, so the listener receives the bound item itself
     * rather than one looked up by position.
     */
    protected void bindTypeView(BaseViewHolder helper, final ConditionResponse.DataBean.IndustriesBean.SubsBean.TypesBean type) {
        TextView view = helper.getView(R.id.tv_name);
        view.setText(type.getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTypeClick(type);
                }
            }
        });
    }

    public interface OnTypeClickListener {
        void onTypeClick(ConditionResponse.DataBean.IndustriesBean.SubsBean.TypesBean type);
    }

    public void setItemThreeListener(OnTypeClickListener listener) {
        this.listener = listener;
    }
}
