/*
 * Shows resume states as a single-choice drop-down list. Each row colours its label by the item's
 * checked flag. A tap notifies the registered listener, then marks only the tapped position as
 * checked and redraws the list. The adapter keeps its own reference to the list given at
 * construction and changes those entries in place.
 */
package com.garviro.main.post.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.post.entity.ResumeStateEntity;

import java.util.List;

public class ReceiveResumeDropAdapter extends BaseQuickAdapter<ResumeStateEntity, BaseViewHolder> {

    private OnResumeStateSelectedListener listener;
    /**
     * Same list that is handed to the base adapter; the checked flags are changed through this
     * reference.
     */
    private List<ResumeStateEntity> items;

    public ReceiveResumeDropAdapter(@Nullable List<ResumeStateEntity> data) {
        super(R.layout.item_txt_line_layout, data);
        this.items = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeStateEntity item) {

        convertState(helper,item);
    }


    protected void convertState(BaseViewHolder helper, final ResumeStateEntity item){

        // The position is read at bind time and captured by the click listener below.
        final int position = helper.getAdapterPosition();
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getStateStr());
        if (item.getChecked()){
            tvName.setTextColor(mContext.getResources().getColor(R.color.Custom_blue));
        }else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.Custom_4a));
        }

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the flags change, so at that moment the list still
                // marks the previous choice.
                if (listener != null){
                    listener.onStateSelected(item);
                }

                // Exactly one entry ends up checked: tapping row 2 of 4 sets indexes 0, 1 and 3 to
                // false and index 2 to true.
                for (int i=0;i<items.size();i++){
                    if (i == position){
                        items.get(i).setChecked(true);
                    }else {
                        items.get(i).setChecked(false);
                    }
                }

                // A full refresh rebinds every row, so both the old and the new choice repaint
                // their colours.
                ReceiveResumeDropAdapter.this.notifyDataSetChanged();

            }
        });
    }

    /**
     * 事件监听
     */
    public interface OnResumeStateSelectedListener{
        void onStateSelected(ResumeStateEntity entity);
    }


    /**
     * Only one listener is held; a later call replaces it, and passing null turns notification
     * off.
     */
    public void setOnRecyclerItemListener(OnResumeStateSelectedListener listener){
        this.listener = listener;
    }
}
