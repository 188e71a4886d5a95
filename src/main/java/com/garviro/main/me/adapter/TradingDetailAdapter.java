/*
 * Binds capital-flow records into rows showing the reason, the time and a signed amount. Negative
 * amounts are labelled "付款" in a dark color; all others are labelled "收款" in red with a leading
 * "+".
 */
package com.garviro.main.me.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.entity.CapitalFlowResponse;

import java.util.List;

public class TradingDetailAdapter extends BaseQuickAdapter {

    public TradingDetailAdapter(@Nullable List data) {
        super(R.layout.item_trading_center_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillItem(helper, (CapitalFlowResponse.DataBean.ResultBean) item);
    }


    protected void fillItem(BaseViewHolder helper, final CapitalFlowResponse.DataBean.ResultBean dataBean) {
        int position = helper.getAdapterPosition();
        // A null or empty reason or time shows an empty string.
        helper.setText(R.id.tv_title,TextUtils.isEmpty(dataBean.getReason())?"":dataBean.getReason());
        helper.setText(R.id.tv_date,TextUtils.isEmpty(dataBean.getTime())?"":dataBean.getTime());
        TextView tvMoney =  helper.getView(R.id.tv_money);
        // The minus sign of a negative amount comes from the number itself, so -50 shows "-50".
        // Zero counts as a receipt and shows "+0", and 50 shows "+50".
        if(dataBean.getAmount()<0){
            helper.setText(R.id.tv_order_num,"付款");
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.Custom_4a));
            tvMoney.setText(""+dataBean.getAmount());
        }else{
            helper.setText(R.id.tv_order_num,"收款");
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.Custom_red_f58062));
            tvMoney.setText("+"+dataBean.getAmount());
        }

    }

}
