/*
 * Shows a paged, filterable list of talents and lets the user open one or go on to add a new one.
 * Pull to refresh and load more call onRefresh and onLoadMore, which set pageNo and ask the
 * presenter for a page using the current education code, experience code and keyword; showTalents
 * then replaces or extends the shared talents list that the adapter displays. The education and
 * experience option lists arrive separately and become the two drop-down popups, whose picks
 * update a filter and reload from page 1. A bus event also triggers a reload, and the subscription
 * lasts from onCreate to onDestroy.
 */
package com.garviro.main.me.activity.talentpool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.util.KeyboardUtils;
import com.garviro.util.UserPrefs;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.adapter.TalentsPoolAdapter;
import com.garviro.main.me.entity.TalentPoolResponse;
import com.garviro.main.me.entity.UpdateTalentsListEntity;
import com.garviro.main.me.iview.GetTalentPoolIView;
import com.garviro.main.me.presenter.GetTalentPoolPresenter;
import com.garviro.widget.popup.EdusDropPopup;
import com.garviro.widget.popup.ExpsDropPopup;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class TalentsPoolActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener,
        OnLoadMoreListener,OnRefreshListener,TalentsPoolAdapter.OnTalentClickListener,
        GetTalentPoolIView,EdusDropPopup.EdusItemListener,ExpsDropPopup.ExpsItemListener {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.tv_edu)
    TextView tvEdu;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tv_exp)
    TextView tvExp;
    @Bind(R.id.edt)
    EditText edt;

    /**
     * The adapter holds this same list, so it is only cleared or appended to in place, followed by
     * notifyDataSetChanged, and never replaced.
     */
    private List<TalentPoolResponse.DataBean.ResultBean> talents = new ArrayList<>();
    /**
     * Index 0 is the education tab and index 1 is the experience tab, matching the arguments
     * passed to selectTab.
     */
    private List<TextView> tabViews = new ArrayList<>();
    private String userToken;
    /**
     * totalPage is 0 until the first page arrives; pageNo is 1-based and every refresh resets it
     * to 1.
     */
    private int totalPage, pageNo = 1;
    /**
     * afterTextChanged keeps this in sync with the search box, so a filter change or a pull to
     * refresh uses whatever text is typed, even if search was never pressed.
     */
    private String keyword = "";
    /**
     * Both filter codes are sent as strings and stay 0 (不限) until an item is picked in the matching
     * popup.
     */
    private int experienceFilter = 0;
    private int educationFilter = 0;
    /**
     * -1 means no tab is highlighted.
     */
    private int selectedTab = -1;
    private TalentsPoolAdapter adapter;
    private EdusDropPopup educationPopup;
    private ExpsDropPopup experiencePopup;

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
        BusManager.getBus().register(this);
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
        edt.addTextChangedListener(this);
        edt.setOnEditorActionListener(this);
        initViews();
    }

    /**
     * The casts of getPresenter() in this class expect this type.
     */
    public GetTalentPoolPresenter newPresenter() {
        return new GetTalentPoolPresenter();
    }

    private void initViews() {
        tabViews.add(tvEdu);
        tabViews.add(tvExp);
        userToken = UserPrefs.getToken(this);
        adapter = new TalentsPoolAdapter(talents);
        View empty = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(empty);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        ((GetTalentPoolPresenter) getPresenter()).loadExpList(userToken, "true");
        ((GetTalentPoolPresenter) getPresenter()).loadEduList(userToken, "true");
        // Both option lists are requested just before this first page; until their callbacks
        // arrive, the popups stay null.
        loadTalents();
    }

    /**
     * The page number and both filter codes are sent as strings, and an empty keyword is sent as
     * it is.
     */
    private void loadTalents() {
        ((GetTalentPoolPresenter) getPresenter()).loadTalentPool(userToken, String.valueOf(pageNo), String.valueOf(educationFilter), String.valueOf(experienceFilter), keyword);
    }


    @OnClick({R.id.iv_back, R.id.btn_add, R.id.rl_edus, R.id.rl_exps})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add:
                startActivity(new Intent(this, AddTalentActivity.class));
                break;
            case R.id.rl_edus:
                selectTab(0);
                // The popup exists only once its option list has loaded, so an early tap just
                // highlights the tab.
                if (educationPopup != null) {
                    educationPopup.showPopupWindow(line);
                }
                break;
            case R.id.rl_exps:
                selectTab(1);
                if (experiencePopup != null) {
                    experiencePopup.showPopupWindow(line);
                }
                break;
        }
    }

    private void selectTab(int i) {
        // Example: starting from -1, selectTab(0) highlights the education tab; selectTab(1) then
        // clears it and highlights experience; calling selectTab(1) again returns here with no
        // change.
        if (selectedTab == i)
            return;
        if (selectedTab != -1) {
            tabViews.get(selectedTab).setSelected(false);
        }
        tabViews.get(i).setSelected(true);
        selectedTab = i;
    }

    @Override
    public void onTalentClick(Integer accountId) {
        startActivity(new Intent(this, TalentDetailActivity.class).putExtra("account_Id", accountId));
    }

    @Override
    public void showTalents(TalentPoolResponse.DataBean data) {
        stopRefreshing();
        totalPage = data.getTotalPage();
        // Page 1 replaces the list and any later page is appended, so after pages 1 and 2 the list
        // holds both results in order.
        if (pageNo == 1) {
            talents.clear();
        }
        talents.addAll(data.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTalentEducations(List<EdusResponse.DataBean> items) {
        educationPopup = new EdusDropPopup(this, items);
        educationPopup.setOnEdusItemListener(this);
    }

    @Override
    public void showTalentExperiences(List<EdusResponse.DataBean> items) {
        experiencePopup = new ExpsDropPopup(this, items);
        experiencePopup.setOnExpsItemListener(this);
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // A failed load-more rolls pageNo back so the next pull asks for the same page again; for
        // example, a failure on page 3 leaves pageNo at 2. A failed refresh keeps pageNo at 1.
        if (swipeToLoad.isLoadingMore() && pageNo > 1) {
            pageNo--;
        }
        stopRefreshing();
    }

    private void stopRefreshing() {
        swipeToLoad.setRefreshing(false);
        swipeToLoad.setLoadingMore(false);
    }

    /**
     * Any UpdateTalentsListEntity posted on the bus reloads from page 1 with the current filters
     * and keyword.
     */
    @Subscribe
    public void refreshTalentList(UpdateTalentsListEntity entity) {
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talents_pool;
    }

    @Override
    public void onLoadMore() {
        // pageNo is advanced first and compared afterwards: with totalPage 3, loading more from
        // page 3 gives 4, which skips the request and only shows the toast and stops the
        // indicators.
        pageNo++;
        if (pageNo <= totalPage) {
            loadTalents();
        } else {
            Toast.makeText(context, "没有更过内容！", Toast.LENGTH_SHORT).show();
            stopRefreshing();
        }
    }


    @Override
    public void onRefresh() {
        pageNo = 1;
        loadTalents();
    }

    @Override
    public void onEduSelected(EdusResponse.DataBean bean) {
        // The picked code becomes the filter and its label is shown on the tab. The reload starts
        // again at page 1 and keeps the keyword.
        educationFilter = bean.getCode();
        tvEdu.setText(bean.getValue());
        educationPopup.dismiss();
        onRefresh();

    }

    @Override
    public void onDismissed() {
        // Resetting to -1 lets the next selectTab call highlight a tab even if it is the one that
        // was just shown.
        selectedTab = -1;
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(false);
        }
    }

    @Override
    public void onItemSelected(EdusResponse.DataBean bean) {
        // Same steps as the education pick, applied to the experience filter and tab.
        experienceFilter = bean.getCode();
        tvExp.setText(bean.getValue());
        experiencePopup.dismiss();
        onRefresh();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        keyword = s.toString().trim();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        keyword = v.getText().toString().trim();
        // An empty query shows a toast and returns true to consume the action, so nothing is
        // reloaded.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(context, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
            return true;
        }

        KeyboardUtils.hideKeyboard(this);
        onRefresh();
        // Returning false lets the editor's default action handling continue after the reload
        // starts.
        return false;
    }

    public GetTalentPoolIView getView() {
        return this;
    }
}
