/*
 * Shows the user's order-flow records as a paged list with pull-to-refresh and load-more. Setup, a
 * pull or a bus event sets pageIndex and calls loadTradeList. The presenter replies through
 * showOrderFlow, which stores the page count, stops both spinners and replaces or appends rows in
 * the list the adapter shows. Otherwise it replies through onError, which stops the spinners and
 * steps the cursor back. The bus registration from onActivityCreated ends in onDestroyView.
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
import com.garviro.main.me.adapter.TradingOrderListAdapter;
import com.garviro.main.me.entity.CapitalFlowResponse;
import com.garviro.main.me.entity.OrderFlowByAccountRes;
import com.garviro.main.me.entity.UpdataTradListEntity;
import com.garviro.main.me.iview.TradingCenterIView;
import com.garviro.main.me.presenter.TradingCenterPresenter;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged order-flow list. It uses the same presenter and interface as the capital-flow screen, but
 * requests loadOrderCapitalFlow and fills only showOrderFlow.
 */
public class TradeOrderListFragment extends BaseFragment
        implements OnLoadMoreListener, OnRefreshListener, TradingCenterIView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    private TradingOrderListAdapter adapter;
    /**
     * Passed to the adapter by reference, so showOrderFlow edits it in place before notifying.
     */
    private List<OrderFlowByAccountRes.DataBean.ResultBean> resultList = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Page count from the latest response. It stays 0 until the first one, so an early load-more
     * only shows the toast.
     */
    private int totalPages;

    @Override
    public BaseView createView() {
        return getIView();
    }

    /**
     * The cast in loadTradeList relies on this returning a TradingCenterPresenter.
     */
    public TradingCenterPresenter createPresenter() {
        return new TradingCenterPresenter();
    }

    @Override
    protected int getLayoutId() {
        // Reuses the capital-flow screen's layout, which holds the two view ids the binder
        // requires.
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
        adapter = new TradingOrderListAdapter(resultList);
        View v = LayoutInflater.from(context)
                .inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(v);

        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);

        // Sent only after the adapter is attached, since showOrderFlow notifies it.
        loadTradeList();
    }

    @Override
    public void onLoadMore() {
        // The cursor moves before the check. With totalPages 2 and pageIndex 2 it becomes 4... no,
        // 3, no request is sent, and it steps back to 2.
        pageIndex++;
        if (pageIndex <= totalPages) {
            loadTradeList();
        } else {
            pageIndex--;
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
        // A failed load-more leaves pageIndex on the page that failed. Stepping back lets the next
        // load-more ask for it again, while page 1 stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
    }

    /**
     * The token is read fresh on each call, and the page goes as a string, e.g. "3".
     */
    private void loadTradeList() {
        ((TradingCenterPresenter) getPresenter()).loadOrderCapitalFlow(UserPrefs.getToken(context), String.valueOf(pageIndex));
    }

    /**
     * Bus-driven reload of page 1, the same as pull-to-refresh but without setting the refresh
     * spinner.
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

    }

    @Override
    public void showOrderFlow(OrderFlowByAccountRes.DataBean flowEntity) {
        totalPages = flowEntity.getTotalPage();
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
        // Page 1 replaces the rows and later pages append; with 10 rows per page, pages 1 to 3
        // leave 30 rows.
        if (pageIndex == 1) {
            resultList.clear();
        }
        resultList.addAll(flowEntity.getResult());
        adapter.notifyDataSetChanged();
    }

    public TradingCenterIView getIView() {
        return this;
    }

}
