/*
 * Binds account order-flow records to list rows, showing a reason, a time, a fixed currency unit
 * and an amount. convert passes every row to bindOrderItem, which labels the amount and colors it
 * by its sign. Each bind writes every view, including the fallbacks, so a recycled row keeps no
 * text or color from its previous record.
 */
package com.garviro.main.me.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.entity.OrderFlowByAccountRes;

import java.util.List;

public class TradingOrderListAdapter extends BaseQuickAdapter<OrderFlowByAccountRes.DataBean.ResultBean, BaseViewHolder> {

    public TradingOrderListAdapter(@Nullable List<OrderFlowByAccountRes.DataBean.ResultBean> data) {
        super(R.layout.item_trading_center_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderFlowByAccountRes.DataBean.ResultBean item) {
        bindOrderItem(helper, item);
    }

    /**
     * Protected so a subclass can reuse or replace the binding; empty reason or time values become
     * empty strings instead of leaving old text in place.
     */
    protected void bindOrderItem(final BaseViewHolder holder, OrderFlowByAccountRes.DataBean.ResultBean resultBean) {
        holder.getAdapterPosition();

        holder.setText(R.id.tv_title, TextUtils.isEmpty(resultBean.getReason()) ? "" : resultBean.getReason());
        holder.setText(R.id.tv_date, TextUtils.isEmpty(resultBean.getTime()) ? "" : resultBean.getTime());
        holder.setText(R.id.tv_fu,"元");

        TextView moneyTv=holder.getView(R.id.tv_money);
        // Only the leading character is checked, with no numeric parsing: "-25.00" takes the first
        // branch with the darker color, while "25.00", "+5" or "0" take the second branch, and
        // malformed text is shown as is.
        if (!TextUtils.isEmpty(resultBean.getAmount())) {
            // 负数金额为付款，否则为收款
            if (resultBean.getAmount().startsWith("-")){
                holder.setText(R.id.tv_order_num,"付款");
                moneyTv.setTextColor(mContext.getResources().getColor(R.color.Custom_4a));
                moneyTv.setText(resultBean.getAmount());
            }else {
                holder.setText(R.id.tv_order_num,"收款");
                moneyTv.setTextColor(mContext.getResources().getColor(R.color.Custom_red_f58062));//收款红色
                moneyTv.setText(resultBean.getAmount());
            }
        } else {
            holder.setText(R.id.tv_order_num, "");
            moneyTv.setTextColor(mContext.getResources().getColor(R.color.Custom_4a));
            moneyTv.setText("0");
        }
    }
}
