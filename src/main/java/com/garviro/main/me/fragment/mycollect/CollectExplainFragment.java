/*
 * Shows the user's collected explain items as a paged list with pull-to-refresh and load-more,
 * using ExplainPresenter.loadCollectedExplains. The token is read once during setup and reused for
 * every request, so a new token is picked up only when onActivityCreated runs again. Responses
 * arrive in showExplainList, which stops both spinners and replaces or appends rows in the
 * adapter's list. Errors step a load-more cursor back. While registered, an UpdateExplainEntity on
 * the bus reloads page 1.
 */
package com.garviro.main.me.fragment.mycollect;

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
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.util.UserPrefs;
import com.garviro.main.explain.adapter.ExplainAdapter;
import com.garviro.main.explain.entity.ExplainListResponse;
import com.garviro.main.explain.entity.ExplainSectionResponse;
import com.garviro.main.explain.iview.ExplainIVew;
import com.garviro.main.explain.presenter.ExplainPresenter;
import com.garviro.main.study.entity.UpdateExplainEntity;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CollectExplainFragment extends BaseFragment
        implements OnLoadMoreListener, OnRefreshListener, ExplainIVew {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    private ExplainAdapter adapter;
    private List<ExplainListResponse.DataBean.ResultBean> resultList = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Cached once in setupAdapter, and every request reuses it.
     */
    private String userToken;
    /**
     * Page count from the latest response. It is 0 until then, so an early load-more sends
     * nothing.
     */
    private int totalPages;

    @Override
    public BaseView createView() {
        return getIView();
    }

    /**
     * loadExplainList casts getPresenter() to ExplainPresenter, so this must keep returning one.
     */
    public ExplainPresenter createPresenter() {
        return new ExplainPresenter();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain swipe_target and swipeToLoad, which the binder requires.
        return R.layout.fragment_hot_post;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        BusManager.getBus().register(this);
        // Order matters here: loadExplainList reads userToken, and setupAdapter sets it.
        setupAdapter();
        loadExplainList();
    }

    private void setupAdapter() {
        userToken = UserPrefs.getToken(context);

        adapter = new ExplainAdapter(resultList, false);
        View v = LayoutInflater.from(context)
                .inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(v);

        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void showExplainList(ExplainListResponse.DataBean data) {
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);

        // Updated on every response, so load-more compares against the newest count.
        totalPages = data.getTotalPage();
        // Page 1 replaces the rows and later pages append: a first page of 10 then a second of 10
        // leaves 20 rows.
        if (pageIndex == 1) {
            resultList.clear();
        }
        resultList.addAll(data.getResult());
        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty because this fragment only calls loadCollectedExplains.
     */
    @Override
    public void showExplainSections(List<ExplainSectionResponse.DataBean> dataBeanList) {

    }

    @Override
    public void onRefresh() {
        // Page 1 tells showExplainList to clear before adding.
        pageIndex = 1;
        loadExplainList();
    }

    /**
     * Sends the cached token and the page as a string, e.g. pageIndex 2 sends "2".
     */
    private void loadExplainList() {
        ((ExplainPresenter) getPresenter()).loadCollectedExplains(userToken, String.valueOf(pageIndex));
    }

    @Override
    public void onLoadMore() {
        // The cursor moves before the check. With totalPages 1 and pageIndex 1 it becomes 2, no
        // request is sent, and it steps back to 1.
        pageIndex++;
        if (pageIndex <= totalPages) {
            loadExplainList();
        } else {
            pageIndex--;
            Toast.makeText(context, "没有更多内容哦！", Toast.LENGTH_SHORT).show();
            swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // Only load-more requests a page above 1, so step back to retry that page next time.
        if (pageIndex > 1) {
            pageIndex--;
        }
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
    }

    /**
     * Reloads page 1 when an UpdateExplainEntity is posted on the bus, without showing the refresh
     * spinner.
     */
    @Subscribe
    public void refreshExplainList(UpdateExplainEntity e) {
        pageIndex = 1;
        loadExplainList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onActivityCreated, so events stop once the view is gone.
        BusManager.getBus().unregister(this);
    }

    public ExplainIVew getIView() {
        return this;
    }

}
