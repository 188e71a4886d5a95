/*
 * Lets the signed-in user pick one of a fixed set of recharge tiers from a three-column grid,
 * choose Alipay or WeChat in a pop-up dialog, and pay. A tier tap opens the dialog, which stores
 * the amount and payment type in fields. The pay button hands them, with the user token, to
 * RechargePresenter, which calls back showAlipayOrder or showWeixinPayOrder with the order data.
 * Alipay's result comes back on a background thread and reaches the main thread through
 * RechargeHandler. The WeChat result arrives as a WxPayCode bus event, so the activity registers
 * on the bus in onCreate and unregisters in onDestroy. On success both paths post the same two
 * update events and close the screen.
 */
package com.garviro.main.me.activity.trade;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alipay.sdk.app.PayTask;
import com.garviro.MyApp;
import com.garviro.R;
import com.garviro.pay.PayResult;
import com.garviro.app.log.Logger;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.adapter.RechargeItemAdapter;
import com.garviro.main.me.entity.AlipayResponse;
import com.garviro.main.me.entity.RechargeEntity;
import com.garviro.main.me.entity.UpdataTradListEntity;
import com.garviro.main.me.entity.UpdateBalance;
import com.garviro.main.me.entity.WeixinPayResponse;
import com.garviro.main.me.entity.WxPayCode;
import com.garviro.main.me.iview.RechargeIView;
import com.garviro.main.me.presenter.RechargePresenter;
import com.garviro.util.DensityUtil;
import com.garviro.util.UserPrefs;
import com.garviro.widget.GridSpacingItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.vise.xsnow.event.BusManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用于充值页面进行充值（包括支付宝和微信）
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener, RechargeItemAdapter.OnBuyItemListener, RechargeIView {

    /**
     * Filled by RechargeActivity$$ViewBinder from the matching ids and nulled again by its unbind.
     */
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rlv)
    RecyclerView rlv;

    private List<RechargeEntity> rechargeList = new ArrayList<>();
    /**
     * Holds the two checkboxes of the dialog currently shown; it is cleared and refilled each time
     * showPayDialog inflates a fresh dialog, so selectPayWay only touches live views.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();
    private CheckBox wechatCheck;
    private CheckBox alipayCheck;
    /**
     * 1 selects Alipay and 2 WeChat, and submitPay treats any value other than 1 as WeChat. It is
     * not reset between dialogs, so a new dialog keeps the previous choice.
     */
    private Integer payType = 1;//默认是支付宝支付
    private AlertDialog alertDialog;
    private String userToken;
    /**
     * Amount sent to the presenter, set by showPayDialog as the tier's pay money multiplied by 100
     * and turned into a string.
     */
    private String payMoney;
    /**
     * Created together with the activity on the main thread, so messages sent to it from the
     * Alipay thread are handled on the main thread.
     */
    private RechargeHandler handler = new RechargeHandler(this);

    @Override
    public BaseView createView() {
        // The activity itself is the RechargeIView the presenter reports back to.
        return getRechargeView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.recharge);
        // Must be registered before the WeChat result event can reach getWxPayCode; onDestroy
        // undoes it.
        BusManager.getBus().register(this);

        //获取用户ID
        userToken = UserPrefs.getToken(this);

        //设置用户的姓名
        initUserName();

        //初始化充值列表数据
        initRechargeList();
    }

    /**
     * Shows the first non-empty value of real name, nickname and account name; if all three are
     * empty, tvName keeps its layout text.
     */
    private void initUserName() {
        if (!TextUtils.isEmpty(UserPrefs.getReallyName(this))) {
            tvName.setText(UserPrefs.getReallyName(this));
        } else {
            if (!TextUtils.isEmpty(UserPrefs.getNickName(this))) {
                tvName.setText(UserPrefs.getNickName(this));
            } else {
                if (!TextUtils.isEmpty(UserPrefs.getAccountName(this))) {
                    tvName.setText(UserPrefs.getAccountName(this));
                }
            }
        }
    }

    /**
     * Ten fixed tiers are built locally rather than loaded, each pairing a string with a number
     * and starting unselected. The adapter reports taps through onBuyItem, and the 3 passed to the
     * decoration matches the grid's three columns.
     */
    private void initRechargeList() {
        rechargeList.add(new RechargeEntity("100", 10, false));
        rechargeList.add(new RechargeEntity("200", 20, false));
        rechargeList.add(new RechargeEntity("500", 50, false));
        rechargeList.add(new RechargeEntity("800", 80, false));

        rechargeList.add(new RechargeEntity("1000", 100, false));
        rechargeList.add(new RechargeEntity("2000", 200, false));
        rechargeList.add(new RechargeEntity("5000", 500, false));
        rechargeList.add(new RechargeEntity("10000", 1000, false));

        rechargeList.add(new RechargeEntity("20000", 2000, false));
        rechargeList.add(new RechargeEntity("50000", 5000, false));

        RechargeItemAdapter rechargeItemAdapter = new RechargeItemAdapter(rechargeList);
        rechargeItemAdapter.setOnBuyItemListener(this);
        rlv.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
        rlv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rlv.setAdapter(rechargeItemAdapter);
        rechargeItemAdapter.notifyDataSetChanged();
    }


    /**
     * Builds the presenter that submitPay later casts getPresenter() back to, so the two types
     * must stay in step.
     */
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 点击充值
     * 参数：充值实体类
     * */
    @Override
    public void onBuyItem(RechargeEntity entity) {
        showPayDialog(entity);
    }

    /**
     * 显示支付弹框
     */
    private void showPayDialog(RechargeEntity entity) {
        // A new dialog view is inflated on every call, so the old checkboxes are dropped before
        // the new pair is added.
        checkBoxes.clear();
        // Example: if getPayMoney returns the int 10, payMoney becomes "1000".
        payMoney = String.valueOf(entity.getPayMoney() * 100);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_way_layout, null);

        TextView tvDelete = (TextView) rootView.findViewById(R.id.tv_delete);
        TextView tvBitShow = (TextView) rootView.findViewById(R.id.tv_bit_show);
        TextView tvMoneyShow = (TextView) rootView.findViewById(R.id.tv_money_show);
        Button btnPay = (Button) rootView.findViewById(R.id.btn_pay);
        RelativeLayout rl_wechat = (RelativeLayout) rootView.findViewById(R.id.rl_wechat);
        RelativeLayout rl_alipay = (RelativeLayout) rootView.findViewById(R.id.rl_alipay);
        alipayCheck = (CheckBox) rootView.findViewById(R.id.check_alipay);
        wechatCheck = (CheckBox) rootView.findViewById(R.id.check_wechat);
        checkBoxes.add(wechatCheck);
        checkBoxes.add(alipayCheck);

        tvBitShow.setText("储值富币" + entity.getBitCount());
        tvMoneyShow.setText("￥" + entity.getPayMoney());

        builder.setView(rootView);
        // Kept in a field because onClick, showAlipayOrder and showWeixinPayOrder all use it after
        // this method returns.
        alertDialog = builder.create();

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        // Both rows and the button share the activity's onClick, which tells them apart by view
        // id.
        rl_alipay.setOnClickListener(this);
        rl_wechat.setOnClickListener(this);
        btnPay.setOnClickListener(this);

        alertDialog.show();

        // The width is fixed to 320dp converted to pixels for this device and applied to the shown
        // dialog's window.
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = DensityUtil.dp2px(this, 320.0F);
        alertDialog.getWindow().setAttributes(params);
    }


    /**
     * 选择支付方式
     */
    private void selectPayWay(CheckBox wechatCheck) {
        // Unchecks both dialog checkboxes and then checks the given one, so the pair acts as a
        // single choice. The parameter is whichever box was picked, not only the WeChat one.
        for (int i = 0; i < checkBoxes.size(); i++) {
            checkBoxes.get(i).setChecked(false);
        }
        wechatCheck.setChecked(true);
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored unless a pay dialog exists and is on screen, so a late click after
        // dismissal cannot change the type or start a second payment.
        if (null == alertDialog || !alertDialog.isShowing()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_wechat:
                selectPayWay(wechatCheck);
                payType = 2;
                break;

            case R.id.rl_alipay:
                selectPayWay(alipayCheck);
                payType = 1;
                break;

            case R.id.btn_pay:
                submitPay();
                break;
        }
    }

    /**
     * 提交支付
     */
    private void submitPay() {
        // Only the value 1 routes to Alipay; the presenter's reply arrives in showAlipayOrder or
        // showWeixinPayOrder.
        if (payType == 1) {
            //选择支付宝支付方式
            ((RechargePresenter) getPresenter()).rechargeByAlipay(userToken, payMoney);
        } else {
            ((RechargePresenter) getPresenter()).rechargeByWeixin(userToken, payMoney);
        }
    }

    /**
     * 展示支付宝交易码
     * 参数：AlipayResponse.DataBean 支付宝所需参数
     */
    @Override
    public void showAlipayOrder(final AlipayResponse.DataBean aliPayBean) {
        // The dialog is closed first. payV2 then runs on a new thread because it blocks until the
        // payment finishes and must not run on the main thread.
        alertDialog.dismiss();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                PayTask alipay = new PayTask(RechargeActivity.this);

                Map<String, String> result = alipay.payV2(aliPayBean.getContent(), true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 展示微信交易码
     * 参数：WeixinPayResponse.DataBean 微信支付所需参数
     */
    @Override
    public void showWeixinPayOrder(final WeixinPayResponse.DataBean weixinPayBean) {
        alertDialog.dismiss();
        // The dialog is dismissed even when the order data is null, in which case nothing else
        // happens.
        if (weixinPayBean == null) {
            return;
        }
        String appId = weixinPayBean.getAppid();
        String nonceStr = weixinPayBean.getNoncestr();
        String packageValue = weixinPayBean.getPackageX();
        String partnerId = weixinPayBean.getPartnerid();
        String prepayId = weixinPayBean.getPrepayid();
        String timeStamp = weixinPayBean.getTimestamp();
        String sign = weixinPayBean.getSign();

        // Only when the WeChat app package is installed are the order fields copied one-to-one
        // into a PayReq and sent through the app-wide WeChat API; the outcome comes back later
        // through getWxPayCode.
        if (com.vise.utils.system.AppUtil.isPackageExists(this, "com.tencent.mm")) {
            PayReq request = new PayReq();

            request.appId = appId;
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.packageValue = packageValue;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.sign = sign;

            MyApp.getInstance().getWxApi().sendReq(request);
        } else {
            Toast.makeText(context, "未检测到微信客户端！请确认！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static and holding the activity only through a WeakReference, so a pending Alipay result
     * does not keep a closed activity in memory; if the activity has been collected, the message
     * is dropped.
     */
    static class RechargeHandler extends Handler {
        WeakReference<RechargeActivity> activityRef;

        //构造方法
        public RechargeHandler(RechargeActivity context) {
            activityRef = new WeakReference<RechargeActivity>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RechargeActivity weakReference = activityRef.get();
            if (weakReference == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // PayResult parses the map sent from the Alipay thread. On "9000" the same two
                    // update events as in getWxPayCode are posted and the screen closes, while any
                    // other status only shows the not-completed toast.
                    PayResult payResult = new PayResult((Map) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(weakReference, "支付成功！", Toast.LENGTH_SHORT).show();
                        //通知数据改变，更新收支流水页面和余额信息
                        BusManager.getBus().post(new UpdataTradListEntity());
                        BusManager.getBus().post(new UpdateBalance());
                        weakReference.finish();
                    } else {
                        Toast.makeText(weakReference, "支付未完成！", Toast.LENGTH_SHORT).show();
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // 不做处理
                        }
                    }
                    break;


                default:
                    break;
            }
        }
    }

    /**
     * 接收微信支付结果
     */
    @com.vise.xsnow.event.Subscribe
    public void getWxPayCode(WxPayCode wxPayCode) {
        Logger.log("====wxPayCode=====" + wxPayCode);
        // A null or non-zero pay code counts as not completed and leaves the screen open. Only 0
        // posts the update events and finishes, matching the Alipay success path.
        if (wxPayCode.getPayCode() == null || wxPayCode.getPayCode() != 0) {
            Toast.makeText(context, "支付未完成！", Toast.LENGTH_SHORT).show();
            return;
        }
        BusManager.getBus().post(new UpdataTradListEntity());
        BusManager.getBus().post(new UpdateBalance());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching a destroyed activity; it pairs with the
        // register call in onCreate.
        BusManager.getBus().unregister(this);
    }

    public RechargeIView getRechargeView() {
        return this;
    }
}
