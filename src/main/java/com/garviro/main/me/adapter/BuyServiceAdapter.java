/*
 * Lists purchasable packages as single-choice cards. Each card shows a copy count and a total
 * price equal to the number times the unit price, and a checked card gets a blue border and a red
 * marker. Tapping a card reports its code and total to the listener, then marks only that position
 * checked in the shared list and redraws every row. Selection state lives in the data beans, which
 * the adapter changes in place.
 */
package com.garviro.main.me.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.entity.PayViewListResponse;

import java.util.List;

public class BuyServiceAdapter extends BaseQuickAdapter{

    /**
     * The same list object that is handed to the superclass, so check flags set through it are
     * what convert reads on the redraw.
     */
    private List<PayViewListResponse.DataBean> items;

    public interface OnBuyItemListener{
        void onBuyItemSelected(int viewCode, int totalPrice);
    }

    private OnBuyItemListener listener;

    public BuyServiceAdapter(@Nullable List data) {
        super(R.layout.item_buy_service_layout, data);
        items = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindBuyItem(helper, (PayViewListResponse.DataBean) item);
    }

    protected void bindBuyItem(BaseViewHolder helper, final PayViewListResponse.DataBean item){

        // The position is captured at bind time and compared against list indices when the card is
        // clicked.
        final int pos = helper.getAdapterPosition();
        helper.setText(R.id.tv_resume_count, item.getNumber() != null ? (item.getNumber()+"份") : ("0份"));

        // Both stay 0 unless the number and price are both present. For example, number 10 and
        // price 5 give a total of 50, shown with the unit price of 5 per copy.
        int price = 0, totalPrice = 0;
        if (item.getNumber() != null && item.getPrice() != null){
            price = item.getPrice();
            totalPrice = item.getNumber() * price;
        }
        helper.setText(R.id.tv_bit, totalPrice + "富币（" + price + "富币/份）");

        // A final copy of the total, so the click handler can report it.
        final int money = totalPrice;
        RelativeLayout rlt_item = helper.getView(R.id.item);
        View view_red = helper.getView(R.id.view_red);
        if (item.isChecked()){
            rlt_item.setBackground(mContext.getResources().getDrawable(R.drawable.blue_stroke_corner_4dp_shape));
            view_red.setVisibility(View.VISIBLE);
        }else{
            rlt_item.setBackground(mContext.getResources().getDrawable(R.drawable.bg_stroke_corner_4dp_shape));
            view_red.setVisibility(View.GONE);
        }

        rlt_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the check flags change, so it sees the previous
                // selection state.
                if (listener != null){
                    listener.onBuyItemSelected(item.getCode(), money);
                }

                // Only the clicked item stays checked
                for (int i = 0; i < items.size(); i++){
                    if (i == pos){
                        items.get(i).setChecked(true);
                    }else{
                        items.get(i).setChecked(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setOnBuyItemListener(OnBuyItemListener listener){
        this.listener = listener;
    }

}
