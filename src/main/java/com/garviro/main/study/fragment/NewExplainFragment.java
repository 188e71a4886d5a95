/*
 * Shows a paged list with pull-to-refresh and load-more, using the same layout as
 * HotExplainFragment. pageIndex is the 1-based page last asked for, and totalPages comes from the
 * latest reply. A refresh resets to page 1, load-more steps forward, and a failure on a later page
 * steps back. showHotExplains replaces the rows on page 1 and appends them for later pages.
 */
package com.garviro.main.study.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.util.UserPrefs;
import com.garviro.main.explain.adapter.ExplainListAdapter;
import com.garviro.main.explain.iview.HotExplainIView;
import com.garviro.main.explain.presenter.HotExplainPresenter;
import com.garviro.main.study.entity.PolicyPageResponse;

import java.util.ArrayList;
import java.util.List;

public class NewExplainFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, HotExplainIView {


    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    private List<PolicyPageResponse.DataBean.ResultBean> results = new ArrayList<>();
    private ExplainListAdapter adapter;
    /**
     * Once past the end, it keeps growing with each further load-more swipe until onRefresh resets
     * it to 1.
     */
    private int pageIndex = 1;
    /**
     * Zero until the first reply arrives, so a load-more before then goes straight to the
     * no-more-content toast.
     */
    private int totalPages;
    private String userToken;
    /**
     * Read from the job_recruitId argument. It stays null when the fragment has no arguments
     * bundle.
     */
    private String jobRecruitId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_explain;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
        initArguments();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new ExplainListAdapter(results);

        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(emptyView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }

    private void initArguments() {
        userToken = UserPrefs.getToken(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            jobRecruitId = bundle.getString("job_recruitId");
        }
        requestPage();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showHotExplains(PolicyPageResponse.DataBean result) {
        // The indicators stop first, whichever swipe or initial load started this request.
        finishRefresh();
        totalPages = result.getTotalPage();
        if (pageIndex == 1) {
            results.clear();
        }
        results.addAll(result.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        if (pageIndex <= totalPages) {
            requestPage();
        } else {
            Toast.makeText(context, "没有更多内容！", Toast.LENGTH_SHORT).show();
            finishRefresh();
        }
    }

    private void finishRefresh() {
        swipeToLoad.setRefreshing(false);
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        // A failed load-more gives its page back so the next swipe asks for it again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // The indicators stop on failure too. A failed page 1 leaves the current rows as they are.
        finishRefresh();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestPage();
    }

    /**
     * The fourth argument is "1" here and "2" in HotExplainFragment; otherwise the two screens
     * send the same request. The page number is sent as a string.
     */
    private void requestPage() {
        ((HotExplainPresenter) getPresenter()).loadHotExplains(userToken, jobRecruitId, "", "1", String.valueOf(pageIndex));
    }

    /**
     * requestPage casts getPresenter() to HotExplainPresenter, so this method must keep returning
     * that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseView createView() {
        return getIView();
    }

    public HotExplainIView getIView() {
        return this;
    }


    public HotExplainPresenter newPresenter() {
        return new HotExplainPresenter();
    }
}
