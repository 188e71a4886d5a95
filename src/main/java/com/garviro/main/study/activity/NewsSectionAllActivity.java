/*
 * Lists the news of one section page by page, with pull-to-refresh and load-more. onCreate
 * registers the activity as both swipe listeners, reads the section id and title from the intent,
 * attaches the adapter over newsList and requests page 1. pageNum is the shared state: refresh
 * resets it to 1 and load-more advances it. showNewsPage replaces the list for page 1 and appends
 * for later pages, and onError steps pageNum back after a failed later page.
 */
package com.garviro.main.study.activity;

import android.content.Intent;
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

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.UserPrefs;
import com.garviro.main.study.adapter.NewsAllAdapter;
import com.garviro.main.study.entity.NewsPageResponse;
import com.garviro.main.study.iview.NewsAllIView;
import com.garviro.main.study.presenter.NewsAllPresenter;

import java.util.ArrayList;
import java.util.List;

//分类新闻列表
public class NewsSectionAllActivity extends BaseActivity implements OnLoadMoreListener
        , OnRefreshListener, NewsAllIView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    /**
     * Null until readIntent runs and -1 when the extra is missing; loadNews sends no request in
     * either case.
     */
    private Integer plateId;
    private int totalPage;
    private NewsAllAdapter adapter;
    private List<NewsPageResponse.DataBean.ResultBean> newsList = new ArrayList<>();
    private String userToken;
    private int pageNum = 1;

    @Override
    public BasePresenter createPresenter() {
        return createNewsAllPresenter();
    }

    @Override
    public BaseView createView() {
        return getNewsView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_all;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");//先设置为空，否则左上角会显示app名称
        setSupportActionBar(toolbar);
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
        userToken = UserPrefs.getToken(this);
        // readIntent must come before loadNews so plateId is set, and initRecyclerView must come
        // before any result so showNewsPage finds a non-null adapter.
        readIntent();
        initRecyclerView();
        loadNews();
    }

    private void loadNews() {
        if (plateId == null || plateId == -1) {
            return;
        }
        ((NewsAllPresenter) getPresenter())
                .loadNewsPage(userToken, String.valueOf(plateId), "", String.valueOf(pageNum));
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            plateId = intent.getIntExtra("plate_id", -1);
            String plateTitle = intent.getStringExtra("plate_title");
            toolbarTitle.setText(plateTitle);
        }
    }

    private void initRecyclerView() {
        adapter = new NewsAllAdapter(newsList);
        View emptyView =
                LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(emptyView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(adapter);
    }

    public NewsAllPresenter createNewsAllPresenter() {
        return new NewsAllPresenter();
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
    public void showNewsPage(NewsPageResponse.DataBean dataBean) {
        stopRefreshing();
        // totalPage is 0 until the first response and is refreshed on every page. E.g. with
        // totalPage 3, the second and third pulls request pages 2 and 3, and the fourth reaches 4
        // and only shows the toast.
        totalPage = dataBean.getTotalPage();
        // Clearing on page 1 makes a refresh replace the list instead of appending a duplicate
        // first page.
        if (pageNum == 1) {
            newsList.clear();
        }
        newsList.addAll(dataBean.getResult());
        adapter.notifyDataSetChanged();
    }

    private void stopRefreshing() {
        swipeToLoad.setRefreshing(false);
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onLoadMore() {
        // pageNum is advanced before the check and stays advanced even when no request is sent. A
        // request goes out only while the new page number is at most totalPage.
        pageNum++;
        if (pageNum <= totalPage) {
            loadNews();
        } else {
            Toast.makeText(context, "没有更多内容！", Toast.LENGTH_SHORT).show();
            swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the next response clear the list before filling it.
        pageNum = 1;
        loadNews();
    }

    @Override
    public void onError(int errorCode, String error) {
        super.onError(errorCode, error);
        // Stops both indicators so a failed request leaves no spinner running. A failed load-more
        // rolls pageNum back so the same page is requested again.
        stopRefreshing();
        // The guard keeps a failed page-1 request from taking pageNum down to 0.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    public NewsAllIView getNewsView() {
        return this;
    }
}
