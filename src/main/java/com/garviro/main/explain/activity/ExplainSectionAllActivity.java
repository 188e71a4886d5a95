/*
 * Shows a paged list of entries for one plate, with pull-to-refresh, load-more and a toolbar icon
 * that collects or uncollects the plate. onCreate reads the plate id, title and collected flag
 * from the intent, attaches an adapter to resultList and requests page 1 through the presenter.
 * The presenter answers through showSectionAll, onError, onCollectSuccess or onDeleteSuccess.
 * pageNum, totalPage and resultList are the state shared between the swipe callbacks and those
 * answers, and resultList is also the adapter's list.
 */
package com.garviro.main.explain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.UserPrefs;
import com.garviro.main.explain.adapter.ExplainSectionAllAdapter;
import com.garviro.main.explain.entity.ExplainSectionAllResponse;
import com.garviro.main.explain.iview.ExplainSectionAllIView;
import com.garviro.main.explain.presenter.ExplainSectionAllPresenter;

import java.util.ArrayList;
import java.util.List;

public class ExplainSectionAllActivity extends BaseActivity implements ExplainSectionAllIView, OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_menu)
    ImageView toolbarMenu;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    /**
     * Read from the intent and changed only by the collect and delete success callbacks. It picks
     * both the menu icon and which presenter call a click makes.
     */
    private boolean hasCollect;

    private String userToken;
    /**
     * Set to -1 when the intent has no "plate_id" and left null when there is no intent. loadData
     * sends nothing in either case.
     */
    private Integer plateId;

    private ExplainSectionAllAdapter adapter;
    /**
     * This instance is the adapter's data, so showSectionAll changes it in place and notifies
     * rather than replacing it.
     */
    private List<ExplainSectionAllResponse.DataBean.ResultBean> resultList = new ArrayList<>();

    /**
     * Total pages reported by the last response, compared against pageNum in onLoadMore.
     */
    private int totalPage;
    /**
     * One-based number of the page last requested. Page 1 means the next response replaces the
     * list.
     */
    private int pageNum = 1;

    @Override
    public BaseView createView() {
        return getIView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);

        // userToken is filled from UserPrefs.getToken and passed as the first argument of every
        // presenter call.
        userToken = UserPrefs.getToken(this);

        readIntent();
        setupRecyclerView();
        loadData();
    }

    private void loadData() {
        // Only a real plate id leads to a request. The id and page number are sent as strings.
        if (plateId != null && plateId != -1) {
            ((ExplainSectionAllPresenter) getPresenter()).loadSectionAll(userToken, String.valueOf(plateId), "", String.valueOf(pageNum));
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            plateId = intent.getIntExtra("plate_id", -1);
            hasCollect = intent.getBooleanExtra("hasCollect", false);

            String plateTitle = intent.getStringExtra("plate_title");
            toolbarTitle.setText(plateTitle);
        }
        // Runs even without an intent, so the uncollected icon then shows with hasCollect still
        // false.
        updateCollectIcon();
    }

    private void setupRecyclerView() {
        adapter = new ExplainSectionAllAdapter(resultList);
        // Inflated with no parent. The adapter shows it while resultList is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(emptyView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(adapter);
    }

    private void updateCollectIcon() {
        if (hasCollect) {
            toolbarMenu.setImageResource(R.mipmap.policy_collect);
        } else {
            toolbarMenu.setImageResource(R.mipmap.policy_collect_null);
        }
    }

    public ExplainSectionAllIView getIView() {
        return this;
    }

    /**
     * The choice rests on the current hasCollect, which changes only on success. A failed request
     * leaves the flag and icon as they were.
     */
    @OnClick(R.id.toolbar_menu)
    public void onViewClicked() {
        if (hasCollect) {
            ((ExplainSectionAllPresenter) getPresenter()).deleteCollectPlate(userToken, String.valueOf(plateId));
        } else {
            ((ExplainSectionAllPresenter) getPresenter()).collectPlate(userToken, String.valueOf(plateId));
        }
    }

    /**
     * The casts of getPresenter() elsewhere in this class expect the type created here.
     */
    public ExplainSectionAllPresenter createPresenter() {
        return new ExplainSectionAllPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Either indicator may be running, so both are turned off after any response or error.
     */
    private void finishRefreshLoad() {
        swipeToLoad.setRefreshing(false);
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the check. With totalPage 3 and page 3 loaded, pageNum
        // becomes 4, steps back to 3 and the toast shows. totalPage stays 0 until the first
        // response arrives.
        pageNum++;
        if (pageNum <= totalPage) {
            loadData();
        } else {
            pageNum--;
            Toast.makeText(context, "没有更多内容！", Toast.LENGTH_SHORT).show();
            swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes showSectionAll clear the old rows before adding the new ones.
        pageNum = 1;
        loadData();
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // A failed load-more steps the page back, so the same page is asked for again next time.
        if (swipeToLoad.isLoadingMore() && pageNum > 1) {
            pageNum--;
        }
        finishRefreshLoad();
    }

    @Override
    public void showSectionAll(ExplainSectionAllResponse.DataBean dataBean) {
        finishRefreshLoad();
        // Refreshed on every response, so load-more bounds follow the latest count.
        totalPage = dataBean.getTotalPage();

        // Page 1 replaces and later pages append. 10 rows on page 1 plus 10 from page 2 gives 20
        // rows.
        if (pageNum == 1) {
            resultList.clear();
        }

        resultList.addAll(dataBean.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCollectSuccess() {
        // The flag is set before the icon update, which reads it.
        hasCollect = true;
        Toast.makeText(context, "关注成功！", Toast.LENGTH_SHORT).show();
        updateCollectIcon();
    }

    @Override
    public void onDeleteSuccess() {
        hasCollect = false;
        Toast.makeText(context, "取消关注成功！", Toast.LENGTH_SHORT).show();
        updateCollectIcon();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_explain_section_all_layout;
    }
}
