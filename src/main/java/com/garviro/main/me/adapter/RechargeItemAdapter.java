/*
 * Lists recharge packages and shows which one is chosen. Each row shows the amount and the price
 * and mirrors the entry's checked flag through the selected state of the row and both of its
 * texts. A tap first reports the entry to the OnBuyItemListener, if one is set. It then rewrites
 * the checked flags on the kept list so that only the tapped entry is checked, and redraws every
 * row.
 */
package com.garviro.main.me.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.entity.RechargeEntity;

import java.util.List;

public class RechargeItemAdapter extends BaseQuickAdapter<RechargeEntity, BaseViewHolder> {

    private OnBuyItemListener buyItemListener;
    /**
     * The list passed to the constructor is kept here; the click handler edits the checked flags
     * on its entries directly.
     */
    private List<RechargeEntity> rechargeItems;


    public RechargeItemAdapter(@Nullable List<RechargeEntity> data) {
        super(R.layout.item_recharge_layout, data);
        rechargeItems = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeEntity item) {
        bindRecharge(helper, item);
    }

    protected void bindRecharge(BaseViewHolder helper, final RechargeEntity bean) {
        // The position is read at bind time and captured by the click handler, which uses it as
        // the index of the entry to mark as checked.
        final int adapterPosition = helper.getAdapterPosition();
        TextView tvBit = helper.getView(R.id.tv_bit);
        TextView tvMoney = helper.getView(R.id.tv_money);
        tvBit.setText(bean.getBitCount());
        // The price is built by appending ".00" to payMoney, so 30 gives "售价¥30.00".
        tvMoney.setText("售价¥" + bean.getPayMoney() + ".00");
        RelativeLayout item = helper.getView(R.id.item);
        // The selected state of the row and both texts follows the checked flag, so the highlight
        // matches the data after each redraw.
        item.setSelected(bean.isChecked());
        tvBit.setSelected(bean.isChecked());
        tvMoney.setSelected(bean.isChecked());
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyItemListener != null) {
                    buyItemListener.onBuyItem(bean);
                }
                for (int i = 0; i < rechargeItems.size(); i++) {
                    if (i == adapterPosition) {
                        rechargeItems.get(i).setChecked(true);
                    } else {
                        rechargeItems.get(i).setChecked(false);
                    }
                }
                // A full redraw is needed because the row that was checked before also changes,
                // not only the tapped one.
                RechargeItemAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public void setOnBuyItemListener(OnBuyItemListener listener) {
        buyItemListener = listener;
    }

    public interface OnBuyItemListener {
        void onBuyItem(RechargeEntity entity);
    }
}
