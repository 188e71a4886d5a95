/*
 * Renders salary-range choices as selectable chips. The checked chip is white on blue and the
 * others are grey on a bordered white background. Tapping a chip first tells the listener, then
 * marks only that position as checked across the adapter's current data, and then redraws the
 * list.
 */
package com.garviro.main.post.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.post.entity.DropMenu;

import java.util.List;

/**
 * 薪资范围
 */
public class SalaryMenuAdapter extends BaseQuickAdapter<DropMenu, BaseViewHolder> {

    private OnMenuSelectedListener listener;
    /**
     * Reloaded from getData on each tap rather than at construction, so it points at the adapter's
     * current list.
     */
    private List<DropMenu> items;

    protected SalaryMenuAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, DropMenu item) {
        convertMenu(helper,item);
    }

    protected void convertMenu(BaseViewHolder helper, final DropMenu item){

        // The position read at bind time decides which entry a tap selects.
        final int position = helper.getAdapterPosition();

        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        if (item.isChecked()){
            tvName.setTextColor(mContext.getResources().getColor(R.color.Color_White));
            tvName.setBackground(mContext.getResources().getDrawable(R.drawable.blue_solid_corner_4dp_shape));
        }else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.Custom_7b7f7e));
            tvName.setBackground(mContext.getResources().getDrawable(R.drawable.white_solid_gray_stroke_corner_4dp_shape));
        }


        // The listener sits on the label itself, not on a row container.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first and gets the tapped menu before the checked flags are
                // rewritten.
                if (SalaryMenuAdapter.this.listener != null){
                    listener.onMenuSelected(item);
                }
                items = getData();
                // Single choice: with four options and a tap on index 1, only index 1 stays
                // checked.
                for (int i=0;i<items.size();i++){
                    if (i == position){
                        items.get(i).setChecked(true);
                    }else {
                        items.get(i).setChecked(false);
                    }
                }

                SalaryMenuAdapter.this.notifyDataSetChanged();

            }
        });

    }

    /**
     * 事件监听
     */
    public interface OnMenuSelectedListener{

        void onMenuSelected(DropMenu menu);
    }

    /**
     * Stores the one listener; calling it again replaces the old one.
     */
    public void setDegreeListener(OnMenuSelectedListener listener){
        this.listener = listener;
    }


}
