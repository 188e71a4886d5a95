/*
 * Shows the user's trading summary above two tabbed fragment pages. The summary holds name, avatar
 * and balance, plus a second balance and a service entry for accounts whose type is not "user",
 * all read from UserPrefs. onCreate sets up the toolbar, fills the header once from stored
 * preferences, then pairs the two fragments with the two titles in a ViewPager linked to the
 * TabLayout. The recharge and service taps, wired by the generated ViewBinder, open
 * RechargeActivity and BuyServiceActivity.
 */
package com.garviro.main.me.activity.trade;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.fragment.TradeCenterFragment;
import com.garviro.main.me.fragment.TradeOrderListFragment;
import com.garviro.main.study.adapter.ViewPagerAdapter;
import com.garviro.util.ImageLoader;
import com.garviro.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易中心
 */
public class TradingCenterActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_resume)
    TextView tvResume;
    @Bind(R.id.ll_resume)
    LinearLayout llResume;
    @Bind(R.id.tv_service)
    TextView tvService;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.mTabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles are matched to fragments by index, so their order must follow the add order in
     * initViewPager.
     */
    private String[] titles = new String[]{"收支流水", "订单流水"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.trading_center);

        //设置用户数据
        initUserInfo();

        //初始化ViewPager数据
        initViewPager();
    }

    private void initUserInfo() {
        // Only the type "user" hides the resume row and the service button; any other type shows
        // them and fills tvResume from the stored view balance. All values are read once, so
        // changes made elsewhere while this screen is open are not shown here.
        if (UserPrefs.getUserType(this).equals("user")) {
            llResume.setVisibility(View.GONE);
            tvService.setVisibility(View.GONE);
        } else {
            llResume.setVisibility(View.VISIBLE);
            tvService.setVisibility(View.VISIBLE);
            tvResume.setText(String.valueOf(UserPrefs.getViewBalance(this)));
        }

        ImageLoader.displayImageCropped(this, UserPrefs.getHeadUrl(this), R.mipmap.default_head_circle, R.mipmap.default_head_circle, ivHead);

        // The name falls back from real name to nickname to account name, the same order as in
        // RechargeActivity; if all three are empty, the layout text stays.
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
        tvBalance.setText(String.valueOf(UserPrefs.getBalance(this)));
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_center;
    }

    private void initViewPager() {
        // Clearing first keeps exactly two fragments if this runs again, so the list stays aligned
        // with the two titles.
        fragments.clear();
        TradeCenterFragment tradeCenterFragment = new TradeCenterFragment();
        TradeOrderListFragment orderListFragment = new TradeOrderListFragment();
        fragments.add(tradeCenterFragment);
        fragments.add(orderListFragment);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(viewPagerAdapter);
        //关联
        mTabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Receives taps from both ids through the ViewBinder's listeners and tells them apart by view
     * id.
     */
    @OnClick({R.id.tv_recharge, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.tv_service:
                //购买服务
                startActivity(new Intent(this,BuyServiceActivity.class));
                break;
        }
    }

    /**
     * No presenter or view is created; this screen works without a presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
