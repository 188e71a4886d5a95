package com.garviro.main.me.fragment.mycollect;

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
import com.garviro.main.me.adapter.CollectPolicyAdapter;
import com.garviro.main.me.entity.PolicyCollectPageRes;
import com.garviro.main.me.iview.CollectPolicyIView;
import com.garviro.main.me.presenter.CollectPolicyPresenter;
import com.garviro.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Collected policies for the user, loaded page by page into one list that the adapter displays.
 */
public class CollectPolicyFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, CollectPolicyIView {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    /**
     * Filled in place by each page result. Page 1 clears it first, and later pages append to it.
     */
    private List<PolicyCollectPageRes.DataBean.ResultBean> items = new ArrayList<>();
    private CollectPolicyAdapter adapter;
    /**
     * Page numbers start at 1. A page result clears the list only while this is 1.
     */
    private int pageNo = 1;
    /**
     * This stays 0 until the first result arrives. Load more before that tries pageNo 2, and 2 <=
     * 0 fails, so it steps back to 1 and only the toast shows.
     */
    private int totalPage;
    private String userToken;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_post;
    }

    @Override
    protected void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseView createView() {
        return asView();
    }

    public CollectPolicyPresenter newPresenter() {
        return new CollectPolicyPresenter();
    }

    public CollectPolicyIView asView() {
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        // This must run before requestPage because it sets userToken for the request and the
        // adapter that showCollectedPolicies notifies.
        setupRecycler();
        requestPage();
    }

    private void setupRecycler() {
        userToken = UserPrefs.getToken(context);

        adapter = new CollectPolicyAdapter(items);

        View view = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(view);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }

    // Pull to refresh: start again from the first page
    @Override
    public void onRefresh() {
        pageNo = 1;
        requestPage();
    }

    private void requestPage() {
        ((CollectPolicyPresenter) getPresenter()).queryCollectPolicies(userToken, String.valueOf(pageNo));
    }

    // Load more: request the next page while there is one
    @Override
    public void onLoadMore() {
        // The page is incremented before the check. With totalPage 3 after page 3, pageNo becomes
        // 4, 4 <= 3 fails, no request is sent, and it steps back to 3.
        pageNo++;
        if (pageNo <= totalPage) {
            requestPage();
        } else {
            pageNo--;
            Toast.makeText(context, "没有更多内容哦！", Toast.LENGTH_SHORT).show();
            // No response will come to stop the load-more indicator, so it is stopped here.
            swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        if (pageNo > 1) {
            pageNo--;
        }
        // The failed request may have come from refresh or from load more, so both indicators are
        // reset.
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
    }

    @Override
    public void showCollectedPolicies(PolicyCollectPageRes.DataBean dataBean) {
        // Either indicator may be active, so both are stopped before the data is applied.
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
        totalPage = dataBean.getTotalPage();
        if (pageNo == 1) {
            items.clear();
        }
        items.addAll(dataBean.getResult());
        adapter.notifyDataSetChanged();
    }

}
