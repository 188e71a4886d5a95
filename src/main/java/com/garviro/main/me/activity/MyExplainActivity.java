/*
 * Lists the current account's interpretation items in a paged RecyclerView with pull-to-refresh
 * and load-more. onCreate wires the swipe listeners, registers on the event bus, reads the token
 * and account id, and requests page 1. The presenter answers through showExplainList or onError.
 * pageNumber and totalPage track paging: page 1 replaces the list, later pages append, and either
 * a refresh or an UpdateExplainEntity event restarts from page 1. The bus registration made in
 * onCreate is removed in onDestroy.
 */
package com.garviro.main.me.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.util.UserPrefs;
import com.garviro.main.explain.entity.ExplainListResponse;
import com.garviro.main.explain.entity.ExplainSectionResponse;
import com.garviro.main.explain.iview.ExplainIVew;
import com.garviro.main.me.adapter.MyExplainAdapter;
import com.garviro.main.me.presenter.MyExplainPresenter;
import com.garviro.main.study.entity.UpdateExplainEntity;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的解读页面
 */
public class MyExplainActivity extends BaseActivity implements OnLoadMoreListener,
        OnRefreshListener,ExplainIVew {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    private MyExplainAdapter adapter;

    private List<ExplainListResponse.DataBean.ResultBean> explains = new ArrayList<>();

    /**
     * totalPage stays 0 until the first response, so a load-more before then raises pageNumber to
     * 2, steps it back to 1 and shows the no-more toast.
     */
    private int pageNumber = 1, totalPage;
    private String userToken;
    private int accountId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle,R.string.my_explain);
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        com.vise.xsnow.event.BusManager.getBus().register(this);//注册事件接收者
        // initRecyclerView must run before loadExplains, because it fills userToken and accountId,
        // which the request reads.
        initRecyclerView();
        loadExplains();
    }
    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        userToken = UserPrefs.getToken(this);
        accountId = UserPrefs.getAccountId(this);
        adapter = new MyExplainAdapter(explains);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(emptyView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(adapter);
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
    public void onRefresh() {
        pageNumber=1;
        loadExplains();
    }

    @Override
    public void onLoadMore() {
        // pageNumber is raised before the check and stepped back when no request is sent.
        // Example: with totalPage 3, pages 1 to 3 load; the next call makes pageNumber 4, steps
        // it back to 3 and shows the toast.
        pageNumber++;
        if (pageNumber <= totalPage) {
            loadExplains();
        } else {
            pageNumber--;
            Toast.makeText(this, "没有更多内容哦！", Toast.LENGTH_SHORT).show();
            swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void onError(int stutes, String msg) {
        super.onError(stutes, msg);
        // The step back runs on any failure while pageNumber is above 1. Example: a failed load of
        // page 3 leaves pageNumber at 2, so the next load-more asks for page 3 again; a failed
        // refresh keeps it at 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_explain;
    }

    @Override
    public ExplainIVew createView() {
        return this;
    }

    @Override
    public MyExplainPresenter createPresenter() {
        return new MyExplainPresenter();
    }

    /**
     * 接收事件通知
     */
    @Subscribe
    public void refreshExplainList(UpdateExplainEntity event) {
        // Resetting to page 1 before the request makes showExplainList clear the list instead of
        // appending to it.
        pageNumber = 1;
        loadExplains();
    }
    @Override
    public void showExplainSections(List<ExplainSectionResponse.DataBean> explainSectionResponse) {
        //暂且不用实现
    }

    @Override
    public void showExplainList(ExplainListResponse.DataBean explainList) {
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
        // totalPage is refreshed from each response, so the load-more limit follows the latest
        // count the server reports.
        totalPage = explainList.getTotalPage();
        // Page 1 replaces the list, which covers both a refresh and the bus event; for page 2 and
        // later the results are appended after the earlier pages.
        if (pageNumber == 1) {
            explains.clear();
        }
        explains.addAll(explainList.getResult());
        adapter.notifyDataSetChanged();
    }
    /**
     * 获取我的解读
     */
    private void loadExplains() {
        ((MyExplainPresenter) getPresenter()).loadMyExplains(userToken,String.valueOf(accountId),String.valueOf(pageNumber));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.vise.xsnow.event.BusManager.getBus().unregister(this);
    }
}
