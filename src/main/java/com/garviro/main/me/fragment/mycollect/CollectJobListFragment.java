/*
 * Shows the user's collected job postings as a paged list with pull-to-refresh and load-more.
 * onActivityCreated caches the token, attaches the adapter and asks CollectJobListPresenter for
 * page 1. Refresh and load-more send the same query with a new pageIndex. Replies come back
 * through showCollectedJobs, which replaces or appends rows in the adapter's list, or through
 * onError, which stops the spinners and steps a load-more back. No bus event reloads this list;
 * only a pull does.
 */
package com.garviro.main.me.fragment.mycollect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.entity.QueryCollectResponse;
import com.garviro.main.me.iview.CollectJobListIView;
import com.garviro.main.me.presenter.CollectJobListPresenter;
import com.garviro.main.post.adapter.CollectJobListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 用户收藏招聘列表 fragment
 */
public class CollectJobListFragment extends BaseFragment
        implements OnLoadMoreListener, OnRefreshListener, CollectJobListIView {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    private List<QueryCollectResponse.DataBean.ResultBean> resultList = new ArrayList<>();
    /**
     * 1-based page number sent as a string with each query.
     */
    private int pageIndex = 1;
    /**
     * Page count from the latest reply. It is 0 until then, so a load-more before it only shows
     * the toast.
     */
    private int totalPages;
    private CollectJobListAdapter adapter;
    /**
     * Read once in onActivityCreated and reused by every query.
     */
    private String userToken;

    @Override
    public BaseView createView() {
        return getIView();
    }

    /**
     * Each query casts getPresenter() to CollectJobListPresenter, so this must return that type.
     */
    public CollectJobListPresenter createPresenter() {
        return new CollectJobListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragme_collection_job_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        userToken = UserPrefs.getToken(context);
        // The adapter is attached before the first query, so showCollectedJobs has an adapter to
        // notify.
        setupAdapter();
        ((CollectJobListPresenter) getPresenter()).queryCollectJobs(userToken, String.valueOf(pageIndex));
    }

    private void setupAdapter() {
        adapter = new CollectJobListAdapter(resultList);
        View v = LayoutInflater.from(context)
                .inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(v);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void showCollectedJobs(QueryCollectResponse.DataBean jobs) {
        // Refreshed on every reply, so load-more checks the latest count.
        totalPages = jobs.getTotalPage();
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);

        // Page 1 replaces the rows and later pages append; pages 1 and 2 of 15 rows each leave 30.
        if (pageIndex == 1) {
            resultList.clear();
        }

        resultList.addAll(jobs.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        //刷新
        pageIndex = 1;
        ((CollectJobListPresenter) getPresenter()).queryCollectJobs(userToken, String.valueOf(pageIndex));
    }

    @Override
    public void onLoadMore() {
        //加载更多
        pageIndex++;
        // With totalPages 2 and pageIndex 2, the cursor becomes 3, fails this check and is stepped
        // back to 2 below.
        if (pageIndex <= totalPages) {
            ((CollectJobListPresenter) getPresenter()).queryCollectJobs(userToken, String.valueOf(pageIndex));
        } else {
            pageIndex--;
            Toast.makeText(context, "没有更多数据了哦！", Toast.LENGTH_SHORT).show();
            swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // Only load-more moves past page 1, so a failed later page is stepped back and asked for
        // again next time.
        if (pageIndex > 1) {
            pageIndex--;
        }
        swipeToLoad.setRefreshing(false);
        swipeToLoad.setLoadingMore(false);
    }

    public CollectJobListIView getIView() {
        return this;
    }

}
