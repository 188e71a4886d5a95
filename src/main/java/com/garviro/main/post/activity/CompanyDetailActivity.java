/*
 * Shows the detail page for one account, either an agent or an enterprise, opened with an account
 * id in the starting intent. onCreate reads that id and the stored token and asks the presenter
 * for the account info and the enterprise statistics; the presenter answers through
 * showAccountInfo and showEnterpriseStates, which may arrive in either order. Account info decides
 * the role, which picks the header panel and rewrites the first tab, and only after that are the
 * four tabs built. Statistics are cached so that, if they arrive first, showAccountInfo replays
 * them once the role is known.
 */
package com.garviro.main.post.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.util.ImageLoader;
import com.garviro.util.UserPrefs;
import com.garviro.main.post.entity.AccountInfoResponse;
import com.garviro.main.post.entity.EnterpriseStatesRes;
import com.garviro.main.post.fragment.AgencyIntroFragment;
import com.garviro.main.post.fragment.CommentListFragment;
import com.garviro.main.post.fragment.CompanyInfoFragment;
import com.garviro.main.post.fragment.HotJobListFragment;
import com.garviro.main.post.fragment.MyPublicSubjectListFragment;
import com.garviro.main.post.iview.CompanyDetailIView;
import com.garviro.main.post.presenter.CompanyDetailPresenter;

/**
 * 公司详情
 */
public class CompanyDetailActivity extends BaseActivity implements TabHost.OnTabChangeListener, CompanyDetailIView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(android.R.id.tabs)
    TabWidget tabs;
    @Bind(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @Bind(R.id.tabhost)
    FragmentTabHost tabhost;
    @Bind(R.id.iv_agency)
    ImageView ivAgency;
    @Bind(R.id.tv_agency_name)
    TextView tvAgencyName;
    @Bind(R.id.tv_agency_sign)
    TextView tvAgencySign;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.tv_policy_count)
    TextView tvPolicyCount;
    @Bind(R.id.tv_balance_man_count)
    TextView tvBalanceManCount;
    @Bind(R.id.tv_man_count)
    TextView tvManCount;
    @Bind(R.id.tv_service_count)
    TextView tvServiceCount;
    @Bind(R.id.tv_policy_count1)
    TextView tvPolicyCount1;
    @Bind(R.id.tv_balance_man_count1)
    TextView tvBalanceManCount1;
    @Bind(R.id.tv_man_count1)
    TextView tvManCount1;
    @Bind(R.id.tv_service_count1)
    TextView tvServiceCount1;
    @Bind(R.id.rl_company)
    RelativeLayout rlCompany;
    @Bind(R.id.rl_agency)
    RelativeLayout rlAgency;
    @Bind(R.id.iv_company)
    ImageView ivCompany;

    /**
     * Taken from the "account_Id" extra and passed unchanged to both presenter requests and to
     * every tab's arguments; it stays null when the extra is absent.
     */
    private String accountId;
    /**
     * Null until the first non-null showAccountInfo call; refreshTabIndicators falls back to a
     * count of "0" while it is null.
     */
    private AccountInfoResponse.DataBean accountInfo;

    private String intro;
    private String coverIcon;
    private String role;
    /**
     * Cached by showEnterpriseStates so showAccountInfo can apply it again once role is set.
     */
    private EnterpriseStatesRes.DataBean enterpriseStates;

    /**
     * Parallel to tabTitles: index i pairs a fragment class with its title. Slot 0 is rewritten by
     * setupRoleView, so it must run before setupTabs reads these arrays.
     */
    private Class fragmentClasses[] = {CompanyInfoFragment.class, HotJobListFragment.class, MyPublicSubjectListFragment.class, CommentListFragment.class};
    private String tabTitles[] = {"公司信息", "热招职位", "培训课程", "评价"};

    @Override
    public BasePresenter createPresenter() {
        // onCreate casts getPresenter() to CompanyDetailPresenter, which holds only as long as
        // this returns that type through newPresenter.
        return newPresenter();
    }

    @Override
    public BaseView createView() {
        return getActivityView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is used straight after super.onCreate, so views must already be bound by
        // then; the empty title keeps the action bar from showing its own label beside
        // toolbarTitle.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        Intent intent = getIntent();
        if (intent != null) {
            accountId = intent.getStringExtra("account_Id");
        }
        // Both requests go out together and do not depend on each other; their callbacks handle
        // any arrival order.
        String token = UserPrefs.getToken(this);
        ((CompanyDetailPresenter) getPresenter()).loadAccountInfo(token, accountId);
        ((CompanyDetailPresenter) getPresenter()).loadEnterpriseStates(token, accountId);
    }


    /**
     * Needs accountInfo with a non-null enterprise info. Sign text: nature A and scale B give "A ·
     * B", only A gives "A", and only B gives "B".
     */
    private void bindCompanyView() {
        tvCompanyName.setText(accountInfo.getEnterpriseInfo().getTitle());
        tvSign.setText((TextUtils.isEmpty(accountInfo.getEnterpriseInfo().getNatureStr()) ? "" : accountInfo.getEnterpriseInfo().getNatureStr() + (TextUtils.isEmpty(accountInfo.getEnterpriseInfo().getScaleStr()) ? "" : " · ")) + (TextUtils.isEmpty(accountInfo.getEnterpriseInfo().getScaleStr()) ? "" : accountInfo.getEnterpriseInfo().getScaleStr()));
        ImageLoader.displayImageCropped(this, accountInfo.getEnterpriseInfo().getIcon(), R.mipmap.default_head_circle, R.mipmap.default_head_circle, ivCompany);
    }

    /**
     * Builds the same nature/scale sign text as bindCompanyView, and adds the rating and the
     * visibility of the sign row; it also needs a non-null enterprise info.
     */
    private void bindAgencyView() {
        tvAgencyName.setText(accountInfo.getEnterpriseInfo().getTitle());
        tvAgencySign.setText((TextUtils.isEmpty(accountInfo.getEnterpriseInfo().getNatureStr()) ? "" : accountInfo.getEnterpriseInfo().getNatureStr() + (TextUtils.isEmpty(accountInfo.getEnterpriseInfo().getScaleStr()) ? "" : " · ")) + (TextUtils.isEmpty(accountInfo.getEnterpriseInfo().getScaleStr()) ? "" : accountInfo.getEnterpriseInfo().getScaleStr()));
        ImageLoader.displayImageCropped(this, accountInfo.getEnterpriseInfo().getIcon(), R.mipmap.default_head_circle, R.mipmap.default_head_circle, ivAgency);
        // A null star shows 0; otherwise intValue drops any fraction, so a star value of 4.7 shows
        // 4 stars.
        ratingbar.setRating(accountInfo.getEnterpriseInfo().getStar() != null ? accountInfo.getEnterpriseInfo().getStar().intValue() : 0);
        // The row is hidden only when both nature and scale are empty, which is exactly the case
        // where the text set above comes out as "".
        if (TextUtils.isEmpty(accountInfo.getEnterpriseInfo().getNatureStr()) && TextUtils.isEmpty(accountInfo.getEnterpriseInfo().getNatureStr())
                && TextUtils.isEmpty(accountInfo.getEnterpriseInfo().getScaleStr()) && TextUtils.isEmpty(accountInfo.getEnterpriseInfo().getScaleStr())) {
            tvAgencySign.setVisibility(View.GONE);
        } else {
            tvAgencySign.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Each call adds tabs from the current arrays, so it depends on setupRoleView having already
     * fixed slot 0.
     */
    private void setupTabs() {
        tabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        for (int i = 0; i < tabTitles.length; i++) {
            // The tab tag is the title followed by its index, for example "评价3", so tags stay
            // distinct even if two titles match.
            TabHost.TabSpec tabSpec = tabhost.newTabSpec(tabTitles[i] + i).setIndicator(createTabView(i));
            Bundle bundle = new Bundle();
            // Every fragment gets the same account id, cover icon and intro; only "tab_content"
            // differs, holding that tab's title.
            bundle.putString("tab_content", tabTitles[i]);
            bundle.putString("account_Id", accountId);
            bundle.putString("company_cover", coverIcon);
            bundle.putString("intro", intro);
            tabhost.addTab(tabSpec, fragmentClasses[i], bundle);
        }
        tabhost.setOnTabChangedListener(this);
        // The change listener fires only on later switches, so the initial tab is painted here
        // once.
        refreshTabIndicators();
    }

    private void refreshTabIndicators() {
        // Every tab child is inflated from company_detail_tab_layout, so tab_name, tab_count,
        // ll_count and tab_line must all exist in that layout or these lookups return null.
        for (int i = 0, count = tabhost.getTabWidget().getChildCount(); i < count; i++) {
            TextView textView = (TextView) tabhost.getTabWidget().getChildAt(i).findViewById(R.id.tab_name);
            TextView countView = (TextView) tabhost.getTabWidget().getChildAt(i).findViewById(R.id.tab_count);
            LinearLayout linearLayout = (LinearLayout) tabhost.getTabWidget().getChildAt(i).findViewById(R.id.ll_count);
            View view = tabhost.getTabWidget().getChildAt(i).findViewById(R.id.tab_line);
            // only the hot jobs tab shows a count
            if (i != 1) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
            }
            // The selected tab gets black text with a blue underline; each other tab gets grey
            // text and the plain line colour.
            if (tabhost.getCurrentTab() == i) {
                textView.setTextColor(this.getResources().getColor(R.color.Color_Black));
                view.setBackgroundColor(this.getResources().getColor(R.color.Custom_blue));
            } else {
                textView.setTextColor(this.getResources().getColor(R.color.Custom_7b7f7e));
                view.setBackgroundColor(this.getResources().getColor(R.color.line_color));
            }
            if (i == 1) {
                // Index 1 is the hot-jobs tab, and its badge shows the account's recruit count.
                countView.setText(accountInfo != null ? String.valueOf(accountInfo.getRecruitCount()) : "0");
            }
        }
    }

    private View createTabView(final int index) {
        // Inflated with no parent because the tab host attaches the view itself as the indicator.
        View view = getLayoutInflater().inflate(R.layout.company_detail_tab_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.tab_name);
        textView.setText(tabTitles[index]);
        return view;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Repaints all indicators rather than only the old and new tab, so colours and the count
        // badge stay in step.
        refreshTabIndicators();
    }

    public CompanyDetailPresenter newPresenter() {
        return new CompanyDetailPresenter();
    }

    public CompanyDetailIView getActivityView() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the activity; every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showAccountInfo(AccountInfoResponse.DataBean accountInfoDataBean) {
        // A null response is ignored and leaves the page unset; a non-null one must carry a
        // non-null enterprise info, which is read without a check.
        if (accountInfoDataBean != null) {
            accountInfo = accountInfoDataBean;
            intro = accountInfo.getEnterpriseInfo().getIntro();
            coverIcon = accountInfo.getEnterpriseInfo().getIcon();
            role = accountInfo.getEnterpriseInfo().getRole();
            // Role setup runs before setupTabs because it swaps the first tab's title and fragment
            // class.
            setupRoleView();
            setupTabs();
            // Covers statistics that arrived before the account info: they were written to the
            // non-agent views while role was null, and are now written again to the views the real
            // role uses.
            if (enterpriseStates != null) {
                showEnterpriseStates(enterpriseStates);
            }
        }
    }

    @Override
    public void showEnterpriseStates(EnterpriseStatesRes.DataBean status) {
        if (status != null) {
            enterpriseStates = status;
            // "agent" fills the counters on the agent panel; any other role, including null before
            // account info arrives, fills the counters with the 1 suffix.
            if ("agent".equals(role)) {
                tvPolicyCount.setText(String.valueOf(status.getPolicyAidNumber()));
                tvBalanceManCount.setText(String.valueOf(status.getRedundantPersonnelNumber()));
                tvManCount.setText(String.valueOf(status.getPersonnelNumber()));
                tvServiceCount.setText(String.valueOf(status.getIncreaseAidNumber()));
            } else {
                tvPolicyCount1.setText(String.valueOf(status.getPolicyAidNumber()));
                tvBalanceManCount1.setText(String.valueOf(status.getRedundantPersonnelNumber()));
                tvManCount1.setText(String.valueOf(status.getPersonnelNumber()));
                tvServiceCount1.setText(String.valueOf(status.getIncreaseAidNumber()));
            }

        }
    }

    /**
     * A role other than "agent" or "enterprise" changes nothing here: the panels keep their layout
     * visibility and tab 0 keeps its current title and class.
     */
    private void setupRoleView() {
        if ("agent".equals(role)) {
            tabTitles[0] = "经济人简介";
            fragmentClasses[0] = AgencyIntroFragment.class;
            toolbarTitle.setText("经纪人");
            rlCompany.setVisibility(View.GONE);
            rlAgency.setVisibility(View.VISIBLE);
            bindAgencyView();
        } else if ("enterprise".equals(role)) {
            // Slot 0 is set again explicitly so the enterprise tab and fragment are used even if
            // an earlier call had switched them to the agent versions.
            tabTitles[0] = "公司信息";
            toolbarTitle.setText("公司");
            fragmentClasses[0] = CompanyInfoFragment.class;
            rlAgency.setVisibility(View.GONE);
            rlCompany.setVisibility(View.VISIBLE);
            bindCompanyView();
        }
    }

    /**
     * Clicks on toolbar_menu reach this method through the generated binder's debouncing listener.
     */
    @OnClick(R.id.toolbar_menu)
    public void onViewClicked() {
    }
}
