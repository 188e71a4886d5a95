/*
 * A single-choice drop-down of education values, where the checked entry is drawn in blue and the
 * others in the default grey. A tap hands the item to the listener, then marks only that position
 * checked in the shared list and redraws all rows.
 */
package com.garviro.main.me.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.entity.EdusResponse;

import java.util.List;

public class EdusDropAdapter extends BaseQuickAdapter{

    /**
     * The same list the superclass displays, so changing check flags through it changes what
     * convert reads.
     */
    private List<EdusResponse.DataBean> items;

    public interface OnDropItemListener{
        void onDropItemSelected(EdusResponse.DataBean item);
    }

    private OnDropItemListener listener;

    public EdusDropAdapter(@Nullable List data) {
        super(R.layout.item_txt_line_layout, data);
        items = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDropItem(helper, (EdusResponse.DataBean) item);
    }

    protected void bindDropItem(BaseViewHolder helper, final EdusResponse.DataBean item){
        // The position is captured at bind time and is the index that gets checked when this row
        // is tapped.
        final int pos = helper.getAdapterPosition();
        TextView tv_name = helper.getView(R.id.tv_name);

        tv_name.setText(item.getValue());
        if (item.isCheck()){
            tv_name.setTextColor(mContext.getResources().getColor(R.color.Custom_blue));
        }else{
            tv_name.setTextColor(mContext.getResources().getColor(R.color.Custom_4a));
        }

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){

                    // This runs before the loop below, so inside the callback the item's isCheck()
                    // still holds its old value.
                    listener.onDropItemSelected(item);
                }

                // Only the clicked item stays checked
                for (int i = 0; i < items.size(); i++){
                    if (i == pos){
                        items.get(i).setCheck(true);
                    }else{
                        items.get(i).setCheck(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setOnDropItemListener(OnDropItemListener listener){
        this.listener = listener;
    }

}
