/*
 * Lets the user pick a paid service package and pay for it. The presenter's list arrives in
 * showServiceList, which preselects the first package, computes its price and builds a two-column
 * grid; later picks come back through onBuyItemSelected and overwrite payId and amount. Paying
 * requires the agreement checkbox and then either opens a pay-password dialog or, when no pay
 * password is set, hands the package to the SMS screen and closes. On success the dialog closes
 * and, after a short delay, a bus event is posted and the screen finishes.
 */
package com.garviro.main.me.activity.trade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.activity.settings.SendSmsActivity;
import com.garviro.main.me.adapter.BuyServiceAdapter;
import com.garviro.main.me.entity.PayViewListResponse;
import com.garviro.main.me.entity.UpdateBuyOkEntity;
import com.garviro.main.me.iview.BuyServiceIView;
import com.garviro.main.me.presenter.BuyServicePresenter;
import com.garviro.widget.GridSpacingItemDecoration;
import com.garviro.widget.PayPasswordDialog;
import com.vise.xsnow.event.BusManager;

import java.util.ArrayList;
import java.util.List;

public class BuyServiceActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,
        BuyServiceAdapter.OnBuyItemListener, BuyServiceIView, PayPasswordDialog.PayDialogListener {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rlv)
    RecyclerView rlv;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.cb_check)
    CheckBox cbCheck;

    private List<PayViewListResponse.DataBean> payItems = new ArrayList<>();
    /**
     * Code of the chosen package and its total cost; both stay 0 until showServiceList or a grid
     * pick sets them.
     */
    private int payId;
    private int amount;
    /**
     * Mirrors the checkbox: it is read once in onCreate and then updated by onCheckedChanged.
     */
    private boolean agreed;
    private PayPasswordDialog payDialog;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseView createView() {
        return getView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.buy_service);
        cbCheck.setOnCheckedChangeListener(this);
        // Reading the initial state covers a box that starts checked, since the listener fires
        // only on changes.
        agreed = cbCheck.isChecked();
        ((BuyServicePresenter) getPresenter()).queryPayViewList(UserPrefs.getToken(this));
    }

    public BuyServicePresenter newPresenter() {
        return new BuyServicePresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_service;
    }

    @OnClick({R.id.tv_protocol, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_protocol:
                break;
            case R.id.btn_pay:
                pay();
                break;
        }
    }

    private void pay() {
        if (agreed) {
            // With a pay password set, the dialog receives the amount and the package code as
            // strings, along with the buy_resume type.
            if (UserPrefs.hasSetPayPw(this)) {
                payDialog = new PayPasswordDialog(this, String.valueOf(amount),
                        "buy_resume", String.valueOf(payId), false);
                payDialog.setOnPayDialogListener(this);
                payDialog.show();
            } else {
                // Without one, the same package code and type go to the SMS screen with the
                // set_and_buy mode, and this screen finishes.
                Intent intent = new Intent(this, SendSmsActivity.class);
                intent.putExtra("buy_id", payId);
                intent.putExtra("buy_type", "buy_resume");
                intent.putExtra("intent_type", "set_and_buy");
                startActivity(intent);
                finish();
            }
        } else {
            Toast.makeText(context, "您未同意《富余人员平台用户付费协议》！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBuyItemSelected(int payId, int amount) {
        this.payId = payId;
        this.amount = amount;
        // tvMoney shows the amount followed by the same suffix used in showServiceList.
        tvMoney.setText(this.amount + "富币");
    }

    @Override
    public void showServiceList(List<PayViewListResponse.DataBean> datas) {
        // The list is cleared first; an empty response leaves it empty, skips the grid setup, and
        // leaves amount and the price text unchanged.
        payItems.clear();
        if (datas.isEmpty()) {
            return;
        }
        datas.get(0).setChecked(true);
        payId = datas.get(0).getCode();
        if (datas.get(0).getNumber() != null && datas.get(0).getPrice() != null) {
            // The total is unit price times count, so price 5 and number 10 give 50; if either is
            // null, amount keeps its previous value.
            amount = datas.get(0).getPrice().intValue() * datas.get(0).getNumber().intValue();
        }
        tvMoney.setText(amount + "富币");
        payItems.addAll(datas);

        BuyServiceAdapter adapter = new BuyServiceAdapter(payItems);
        adapter.setOnBuyItemListener(this);
        rlv.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));
        rlv.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        rlv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        agreed = isChecked;
    }

    @Override
    public void onPasswordEntered(String msg) {

    }

    @Override
    public void onPayFailed() {

    }

    @Override
    public void onPaySuccess() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        // The bus post and finish wait 500 ms on a Handler for the current thread, after the
        // dialog has been dismissed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Listeners of UpdateBuyOkEntity learn of the purchase before this screen closes.
                BusManager.getBus().post(new UpdateBuyOkEntity());
                finish();
            }
        }, 500);
    }

    public BuyServiceIView getView() {
        return this;
    }
}
