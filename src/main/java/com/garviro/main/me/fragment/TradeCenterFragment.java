/*
 * Shows the user's capital-flow records as a paged list with pull-to-refresh and load-more. The
 * first setup, a pull or a bus event sets pageIndex and calls loadTradeList, which asks the
 * presenter for that page. The presenter answers through showCapitalFlow, which replaces or
 * appends rows in resultList (the list the adapter displays), or through onError; both stop the
 * spinners. The bus registration made in onActivityCreated is undone in onDestroyView.
 */
package com.garviro.main.me.fragment;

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
import com.garviro.main.me.adapter.TradingDetailAdapter;
import com.garviro.main.me.entity.CapitalFlowResponse;
import com.garviro.main.me.entity.OrderFlowByAccountRes;
import com.garviro.main.me.entity.UpdataTradListEntity;
import com.garviro.main.me.iview.TradingCenterIView;
import com.garviro.main.me.presenter.TradingCenterPresenter;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class TradeCenterFragment extends BaseFragment
        implements OnLoadMoreListener, OnRefreshListener, TradingCenterIView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    private TradingDetailAdapter adapter;
    /**
     * The adapter holds this same list, so rows are changed in place here and the adapter is then
     * notified.
     */
    private List<CapitalFlowResponse.DataBean.ResultBean> resultList = new ArrayList<>();
    /**
     * 1-based page number sent with each request.
     */
    private int pageIndex = 1;
    /**
     * Page count from the last response. It is 0 until one arrives, so a load-more before that
     * sends nothing.
     */
    private int totalPages;

    @Override
    public BaseView createView() {
        return getIView();
    }

    /**
     * loadTradeList casts getPresenter() to TradingCenterPresenter, so this factory must keep
     * returning that type.
     */
    public TradingCenterPresenter createPresenter() {
        return new TradingCenterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trade_center;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
        BusManager.getBus().register(this);
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new TradingDetailAdapter(resultList);
        View v = LayoutInflater.from(context)
                .inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(v);

        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);

        // The first request goes out only after the adapter is attached, because showCapitalFlow
        // calls adapter.notifyDataSetChanged.
        loadTradeList();
    }

    @Override
    public void onLoadMore() {
        // Advances before the check. With totalPages 3 and pageIndex 3 it becomes 4, no request is
        // sent and the toast shows instead.
        pageIndex++;
        if (pageIndex <= totalPages) {
            loadTradeList();
        } else {
            Toast.makeText(context, "没有更多内容了哦！", Toast.LENGTH_SHORT).show();
            swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadTradeList();
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // Both spinners stop because the failed request may have come from either gesture.
        // A failed page beyond the first is stepped back so the next load-more asks for it again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
    }

    /**
     * The token is read from UserPrefs on every call, and the page goes as a decimal string, e.g.
     * pageIndex 2 sends "2".
     */
    private void loadTradeList() {
        ((TradingCenterPresenter) getPresenter()).loadCapitalFlow(UserPrefs.getToken(context), String.valueOf(pageIndex));
    }

    /**
     * Reacts to an UpdataTradListEntity posted on the bus the same way as a pull-to-refresh, but
     * leaves the refresh spinner untouched.
     */
    @Subscribe
    public void refreshTradeList(UpdataTradListEntity e) {
        pageIndex = 1;
        loadTradeList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusManager.getBus().unregister(this);
    }

    @Override
    public void showCapitalFlow(CapitalFlowResponse.DataBean flowEntity) {
        // Stored on every response, so later load-more checks use the latest page count.
        totalPages = flowEntity.getTotalPage();
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
        // Page 1 replaces the rows and any later page appends: after pages 1 and 2 of 20 rows
        // each, resultList holds 40.
        if (pageIndex == 1) {
            resultList.clear();
        }
        resultList.addAll(flowEntity.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showOrderFlow(OrderFlowByAccountRes.DataBean flowEntity) {

    }

    public TradingCenterIView getIView() {
        return this;
    }

}
