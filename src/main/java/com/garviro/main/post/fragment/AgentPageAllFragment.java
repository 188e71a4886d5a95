/*
 * Pages through agent page results from AgentPagePresenter into a list with pull-to-refresh and
 * load-more. onActivityCreated reads the token, builds the list and loads page 1;
 * showAgentPageData and showError are the presenter callbacks, and they share page and totalPage
 * with onRefresh and onLoadMore.
 */
package com.garviro.main.post.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.main.post.adapter.AgentPageAdapter;
import com.garviro.main.post.entity.AgentPageResponse;
import com.garviro.main.post.iview.AgentPageIView;
import com.garviro.main.post.presenter.AgentPagePresenter;
import com.garviro.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class AgentPageAllFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, AgentPageIView {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    /**
     * Same list instance the adapter gets; refilled in place before notifyDataSetChanged.
     */
    private List<AgentPageResponse.DataBean.ResultBean> results = new ArrayList<>();
    private AgentPageAdapter adapter;
    private int page = 1;
    /**
     * Defaults to 0, so a load-more before any response moves page to 2, fails 2 <= 0, rolls back
     * to 1 and shows the toast.
     */
    private int totalPage;
    private String userToken;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent_job_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return createAgentPagePresenter();
    }

    @Override
    public BaseView createView() {
        return getAgentView();
    }

    public AgentPagePresenter createAgentPagePresenter() {
        return new AgentPagePresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userToken = UserPrefs.getToken(context);
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        initViews();
        loadPage();
    }

    private void initViews() {
        adapter = new AgentPageAdapter(results);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(emptyView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Reset so showAgentPageData clears the list before adding.
        page = 1;
        loadPage();
    }

    // 上拉加载更多
    @Override
    public void onLoadMore() {
        // Increment, then roll back on overflow: with totalPage 3, page 3 becomes 4, fails the
        // check and returns to 3, so page keeps naming the last loaded page.
        this.page++;
        if (page <= totalPage) {
            loadPage();
        } else {
            this.page--;
            Toast.makeText(context, "没有更多内容！", Toast.LENGTH_SHORT).show();
            swipeToLoad.setLoadingMore(false);
        }
    }

    /**
     * Every request sends the token and the current page as a string.
     */
    private void loadPage() {
        ((AgentPagePresenter) getPresenter()).loadAgentPage(userToken, page + "");
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // Rolls back a page that failed to load: if page 4 fails, page returns to 3 and the next
        // load-more asks for 4 again; a failed refresh stays on page 1.
        if (page > 1) {
            page--;
        }
        swipeToLoad.setRefreshing(false);
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void showAgentPageData(AgentPageResponse.DataBean dataBean) {
        swipeToLoad.setRefreshing(false);
        swipeToLoad.setLoadingMore(false);
        // totalPage is taken from every response; onLoadMore() checks it before requesting more.
        totalPage = dataBean.getTotalPage();
        // Page 1 replaces the list; later pages append.
        if (page == 1) {
            results.clear();
        }
        results.addAll(dataBean.getResult());
        adapter.notifyDataSetChanged();
    }

    public AgentPageIView getAgentView() {
        return this;
    }
}
