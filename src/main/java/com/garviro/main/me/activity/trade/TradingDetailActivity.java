/*
 * Shows the detail of a single trade, adjusting labels and visible rows to a type string taken
 * from the launching Intent. getLayoutId supplies the layout, and the bound view fields are used
 * as soon as super.onCreate returns. onCreate sets the toolbar title and then calls
 * setupByTradeType. The screen creates no presenter and no view layer: both factory methods return
 * null.
 */
package com.garviro.main.me.activity.trade;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;

public class TradingDetailActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rl_trad)
    RelativeLayout rlTrad;
    @Bind(R.id.tv_trad_money)
    TextView tvTradMoney;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_who)
    TextView tvWho;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rl_who)
    RelativeLayout rlWho;
    @Bind(R.id.tv_who_num)
    TextView tvWhoNum;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.tv_why)
    TextView tvWhy;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_trad_money1)
    TextView tvTradMoney1;
    @Bind(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @Bind(R.id.tv_real_money)
    TextView tvRealMoney;

    /**
     * Defaults to "shoukuan". setupByTradeType overwrites it with the Intent's "type" extra
     * whenever an Intent is present.
     */
    private String tradeType = "shoukuan";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the very next lines use toolbar and toolbarTitle, which have to
        // be bound by then.
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.trad_detail);
        setupByTradeType();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Any item other than the home arrow falls through to the base handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen sends no requests and shows fixed labels only.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    /**
     * 按照类型显示界面展示内容
     */
    private void setupByTradeType() {
        Intent intent = getIntent();
        if (intent != null) {
            tradeType = intent.getStringExtra("type");
        }

        // Every type except "recharge" gets the title reset and the original price drawn struck
        // through. setFlags replaces all paint flags, so anti-aliasing is kept only because it is
        // OR-ed in alongside the strike-through.
        if (!tradeType.equals("recharge")) {
            toolbarTitle.setText(R.string.trad_detail);
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        // A value that matches no case leaves the layout's own labels and visibility unchanged.
        switch (tradeType) {
            // For a recharge, only the amount label is set. The counterparty, phone and trade rows
            // get GONE, so they take no space at all, unlike INVISIBLE.
            case "recharge":
                //用户充值
                tvWhy.setText("充值金额");
                rlWho.setVisibility(View.GONE);
                rlPhone.setVisibility(View.GONE);
                rlTrad.setVisibility(View.GONE);
                break;
            // "shoukuan" keeps the default amount colour and labels the counterparty rows with the
            // buyer texts.
            case "shoukuan":
                tvWhy.setText("实收款");
                tvWho.setText("买家");
                tvWhoNum.setText("买家联系电话");
                break;
            case "fukuan":
                tvWhy.setText("实付款");
                // Only "fukuan" recolours the trade amount. It also switches the counterparty
                // labels to the merchant texts.
                tvTradMoney.setTextColor(getResources().getColor(R.color.Custom_4a));
                tvWho.setText("商家");
                tvWhoNum.setText("商家联系电话");
                break;
        }
    }
}
