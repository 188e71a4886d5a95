/*
 * Shows the user's job application records as a paged list with pull-to-refresh and load-more,
 * filtered by a status label passed in the fragment arguments. onActivityCreated reads the token,
 * wires the swipe listeners, registers on the event bus and calls initAdapter, which turns the
 * label into statusCode and sends the first loadData. Each request goes through
 * ApplyRecordPresenter; showApplyRecords or onError then stops the swipe indicators. pageNum and
 * totalPage are shared by refresh, load-more and the bus handler, and records is the list handed
 * to the adapter.
 */
package com.garviro.main.me.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.garviro.R;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.adapter.ApplyRecordAdapter;
import com.garviro.main.me.entity.applyrecord.ApplyRecordResponse;
import com.garviro.main.me.entity.applyrecord.UpdateApplyRecordList;
import com.garviro.main.me.iview.ApplyRecordIView;
import com.garviro.main.me.presenter.ApplyRecordPresenter;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe :招聘申请记录片段
 */
public class ApplyRecordFragment extends BaseFragment implements
        OnLoadMoreListener, OnRefreshListener, ApplyRecordIView {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    /**
     * 招聘适配器
     */
    private ApplyRecordAdapter adapter;
    /**
     * 记录列表
     */
    private List<ApplyRecordResponse.DataBean.ResultBean> records
            = new ArrayList<>();
    /**
     * 页码
     */
    private Integer pageNum = 1;
    /**
     * 每一页个数
     */
    private Integer pageSize = 20;
    /**
     * 总页数
     */
    private Integer totalPage;

    /**
     * Read once in onActivityCreated and sent with every loadData request.
     */
    private String userToken;
    /**
     * 状态
     */
    private String status;

    /**
     * Set from the status label in initAdapter; it stays null when the label is missing or is not
     * one of the four handled, and is passed to the presenter as it is.
     */
    private String statusCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_list;
    }

    @Override
    protected void initData() {

    }

    /**
     * loadData casts getPresenter() to ApplyRecordPresenter, so this return type and that cast
     * must agree.
     */
    public ApplyRecordPresenter createPresenter() {
        return new ApplyRecordPresenter();
    }

    @Override
    public BaseView createView() {
        return getApplyRecordView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // userToken is read before initAdapter because initAdapter ends with the first loadData
        // call, which sends it.
        userToken = UserPrefs.getToken(context);
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        // Matched by BusManager.getBus().unregister(this) in onDestroyView, so keep the two calls paired.
        com.vise.xsnow.event.BusManager.getBus().register(this);
        //初始化适配器
        initAdapter();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // bundle 取值
        Bundle bundle = getArguments();
        // getArguments() is null when the fragment was created without a bundle; status then stays
        // null and no filter code is set.
        if (bundle != null) {
            status = bundle.getString("content");
        }
        if (!TextUtils.isEmpty(status)) {
            // A String switch compares with equals, so any other label leaves statusCode null.
            // Example: a content argument of 已查看 sends statusCode "2".
            switch (status) {
                case "全部":
                    // This label sends an empty string rather than null.
                    statusCode = "";
                    break;
                case "已查看":
                    statusCode = "2";
                    break;
                case "已邀约":
                    statusCode = "4";
                    break;
                case "不合适":
                    statusCode = "3";
                    break;
            }
        }

        adapter = new ApplyRecordAdapter(records);
        View view = LayoutInflater.from(context).inflate(R.layout
                .empty_layout, null);
        adapter.setEmptyView(view);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
        // Runs after statusCode is resolved, so the very first request already carries the filter.
        loadData();

    }

    /**
     * 拉动刷新
     */
    @Override
    public void onRefresh() {
        // Going back to page 1 makes showApplyRecords clear records before adding the response
        // rows.
        pageNum = 1;
        loadData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // totalPage is null until the first response arrives, so load-more before that only shows
        // the toast. Example: with totalPage 3, pageNum 2 becomes 3 and loads; at pageNum 3 the
        // toast is shown instead.
        if (totalPage != null && pageNum < totalPage) {
            pageNum += 1;
            loadData();
        } else {
            Toast.makeText(context, "没有更多了哦！", Toast.LENGTH_SHORT).show();
            // No request is sent on this branch, so the load-more indicator has to be stopped
            // here.
            swipeToLoad.setLoadingMore(false);
        }
    }

    /**
     * 显示应聘记录
     *
     * @param dataBean 响应业务
     */
    @Override
    public void showApplyRecords(ApplyRecordResponse.DataBean dataBean) {
        // Both indicators are stopped because the same callback answers refresh, load-more and
        // bus-triggered loads.
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
        // Taken from every response, so onLoadMore's bound follows the latest total.
        totalPage = dataBean.getTotalPage();
        // Page 1 replaces the list contents in place and later pages are appended; the field keeps
        // the list object passed to ApplyRecordAdapter.
        if (pageNum == 1) {
            records.clear();
        }
        // getResult() must not be null, since addAll throws on a null collection.
        records.addAll(dataBean.getResult());
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onError(int code, String msg) {
        // Base error handling runs first, then both indicators stop so the list can be pulled
        // again.
        super.onError(code, msg);
        swipeToLoad.setRefreshing(false);
        swipeToLoad.setLoadingMore(false);
    }


    /**
     * 查询应聘记录
     */
    private void loadData() {
        ((ApplyRecordPresenter) this.getPresenter()).queryApplyRecords(
                userToken,
                String.valueOf(pageNum),
                String.valueOf(pageSize),
                statusCode);
    }


    /**
     * Receives events only between register in onActivityCreated and unregister in onDestroyView.
     */
    @Subscribe
    public void refreshList(UpdateApplyRecordList event) {
        // Reloads from the first page with the current statusCode.
        pageNum = 1;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, a bus post can no longer reach refreshList and start a load once the views
        // are gone.
        com.vise.xsnow.event.BusManager.getBus().unregister(this);
    }

    /**
     * The fragment is its own view, and createView returns it through this method.
     */
    public ApplyRecordIView getApplyRecordView() {
        return this;
    }
}
