/*
 * Shows a paged list of recommended jobs that UserJobPresenter loads, with pull-to-refresh and
 * load-more from SwipeToLoadLayout. Each request sends the current page, and its result comes back
 * through showUserJob, which replaces the list on page 1 and appends to it on later pages.
 * currentPage and totalPages are shared by the request, load-more and error paths. A failed load
 * also steps the page back, so the next load-more asks for the same page again.
 */
package com.garviro.main.post.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.util.UserPrefs;
import com.garviro.entity.BannerResponse;
import com.garviro.main.me.entity.RecruitSelfPageResponse;
import com.garviro.main.post.adapter.SearchJobResultAdapter;
import com.garviro.main.post.iview.UserJobIView;
import com.garviro.main.post.presenter.UserJobPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐岗位过来的列表
 */
public class RecommendJobListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, UserJobIView {

    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.swipe_target) RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad) SwipeToLoadLayout swipeToLoad;
    /**
     * The page number is 1-based. totalPages stays 0 until the first response arrives, so a
     * load-more before then rolls back at once (page 2 is more than 0).
     */
    private int currentPage = 1;
    private int totalPages;
    /**
     * The adapter holds this same list, so it is changed in place and then the adapter is
     * notified.
     */
    private List<RecruitSelfPageResponse.DataBean.ResultBean> jobList = new ArrayList<>();
    private SearchJobResultAdapter jobAdapter;

    @Override public BasePresenter createPresenter() {
        // The presenter is created as a UserJobPresenter; requestJobList depends on this when it
        // casts getPresenter().
        return createJobPresenter();

    }

    @Override public BaseView createView() {
        // The activity itself receives the presenter's results.
        return getJobView();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_recommend_job_list;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.recommend_post);
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
        initRecyclerView();
        // The first page is requested as soon as the listeners and the list are ready.
        requestJobList();
    }

    private void initRecyclerView() {
        jobAdapter = new SearchJobResultAdapter(jobList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setAdapter(jobAdapter);
        jobAdapter.notifyDataSetChanged();
    }

    public UserJobPresenter createJobPresenter(){
        return new UserJobPresenter();
    }

    public UserJobIView getJobView(){
        return this;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads currentPage when it is called, so callers set the page number before calling it.
     */
    private void requestJobList(){
        // The page size is fixed at 20.
        String token = UserPrefs.getToken(this);
        ((UserJobPresenter) getPresenter()).loadReceivedPage(token, String.valueOf(currentPage), "20");
    }

    @Override public void onLoadMore() {
        // The page is advanced before the check and rolled back when there is no next page. With
        // totalPages 3, a load-more on page 3 stays on 3 and shows the toast.
        currentPage++;
        if (currentPage <= totalPages) {
            requestJobList();
        } else {
            currentPage--;
            Toast.makeText(context, "没有更多了哦！", Toast.LENGTH_SHORT).show();
            swipeToLoad.setLoadingMore(false);
        }
    }

    @Override public void onRefresh() {
        // Going back to page 1 makes showUserJob clear the old list before adding the fresh
        // results.
        currentPage = 1;
        requestJobList();
    }

    @Override public void showBanners(List<BannerResponse.DataBean> bannerEntities) {

    }

    @Override public void showUserJob(RecruitSelfPageResponse.DataBean dataBean) {
        // totalPages is refreshed from every response, so later load-more checks use the latest
        // count.
        totalPages = dataBean.getTotalPage();
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
        // Page 1 replaces the list (first load or refresh). Later pages append, for example 20
        // items plus 20 more after loading page 2.
        if (currentPage == 1) {
            jobList.clear();
        }
        jobList.addAll(dataBean.getResult());
        jobAdapter.notifyDataSetChanged();
    }

    @Override public void showError(int errorCode, String errMsg) {
        super.showError(errorCode, errMsg);
        // Both spinners stop on failure. Any increment made by onLoadMore is undone.
        if (currentPage > 1) {
            currentPage--;
        }
        swipeToLoad.setRefreshing(false);
        swipeToLoad.setLoadingMore(false);
    }
}
