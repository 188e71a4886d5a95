/*
 * A single-choice drop menu built on BaseQuickAdapter. Each row shows a DropMenu name, styled blue
 * when checked and gray-stroked when not. A tap first reports the item to the optional listener.
 * It then marks only the tapped position as checked across the adapter's data and redraws the
 * whole list, so the styles follow the new flags.
 */
package com.garviro.main.post.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.post.entity.DropMenu;

import java.util.List;

public class WorkNatureMenuAdapter extends BaseQuickAdapter<DropMenu,BaseViewHolder> {

    /**
     * Reassigned from getData() on every tap rather than kept separately.
     */
    private List<DropMenu> dropMenus;

    /**
     * Optional; when null, taps still update the selection but notify no one.
     */
    private WorkNatureListener natureListener;

    protected void bindMenuItem(BaseViewHolder helper, final DropMenu item){
        // Captured at bind time. This stays correct because every tap ends in
        // notifyDataSetChanged, which rebinds all rows and refreshes their captured positions.
        final int pos = helper.getAdapterPosition();
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        if (item.isChecked()) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.Color_White));
            tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.blue_solid_corner_4dp_shape));
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.Custom_7b7f7e));
            tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.white_solid_gray_stroke_corner_4dp_shape));
        }

        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the flags change, so it still sees the previous
                // selection in the data.
                if (natureListener != null) {
                    natureListener.onSelect(item);
                }
                dropMenus = getData();
                // Exactly one item ends up checked, even if the tapped one was already checked.
                for (int i = 0; i < dropMenus.size(); i++) {
                    if (i == pos) {
                        DropMenu current = dropMenus.get(i);
                        current.setChecked(true);
                    } else {
                        DropMenu unChecked = dropMenus.get(i);
                        unChecked.setChecked(false);
                    }
                }
                // A full refresh is needed because the previously checked row also has to be
                // redrawn in the gray style.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final DropMenu item) {
        bindMenuItem(helper,item);
    }

    public void setWorkNatureListener(WorkNatureListener listener){
        this.natureListener = listener;
    }

    /**
     * The constructor is protected, so only this package or subclasses can create instances; it
     * passes layout id 0 and no data list.
     */
    protected WorkNatureMenuAdapter() {
        super(0);
    }

    /**
     * Receives the tapped DropMenu before its checked flag is set.
     */
    public interface WorkNatureListener{
        void onSelect(DropMenu dropMenu);
    }
}
