/*
 * Lists comments in a RecyclerView and loads them through CommentListPresenter, which answers with
 * showCommentPage or onError. page and totalPage are the state these methods share: onRefresh
 * resets page to 1, onLoadMore moves it forward only while it stays within totalPage, and the
 * callbacks replace or append rows and step page back after a failure. initData has to run before
 * any load, because it reads the token and account id, sets the listeners and attaches the
 * adapter.
 */
package com.garviro.main.post.fragment;

import android.os.Bundle;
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
import com.garviro.main.post.adapter.CommentSubjectAdapter;
import com.garviro.main.post.entity.CommentPageResponse;
import com.garviro.main.post.iview.CommentListIView;
import com.garviro.main.post.presenter.CommentListPresenter;
import com.garviro.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价: the comments on the account whose "account_Id" is in the arguments, paged with
 * pull-to-refresh and load-more.
 */
public class CommentListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, CommentListIView {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    /**
     * The adapter is given this same list, so rows are changed in place here and then announced
     * with notifyDataSetChanged.
     */
    private List<CommentPageResponse.DataBean.ResultBean> comments = new ArrayList<>();
    private CommentSubjectAdapter adapter;
    private int page = 1;
    /**
     * Stays 0 until the first page arrives, so a load-more before then shows the no-more toast:
     * page goes 1 to 2, fails 2 <= 0 and returns to 1.
     */
    private int totalPage;
    private String userToken;
    private String accountId;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_layout_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CommentListPresenter();
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    protected void initData() {
        userToken = UserPrefs.getToken(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // accountId stays null when there are no arguments, and that null is passed on to the
            // presenter.
            accountId = bundle.getString("account_Id");
        }
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);

        adapter = new CommentSubjectAdapter(comments);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(emptyView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
        loadComments();
    }

    private void loadComments() {
        ((CommentListPresenter) getPresenter()).loadCommentPage(userToken, accountId, String.valueOf(page));
    }

    @Override
    public void showCommentPage(CommentPageResponse.DataBean dataBean) {
        finishLoading();
        totalPage = dataBean.getTotalPage();
        // Page 1 replaces the rows; later pages append.
        if (page == 1) {
            comments.clear();
        }
        comments.addAll(dataBean.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // A failed later page steps page back, so the next load-more asks for the same page again;
        // page is never lowered below 1.
        if (page > 1) {
            page--;
        }
        finishLoading();
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        page = 1;
        loadComments();
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        // Example: with page 2 and totalPage 2, page becomes 3, fails the check, is set back to 2
        // and only the load-more spinner is stopped, so no request is sent.
        page++;
        if (page <= totalPage) {
            loadComments();
        } else {
            page--;
            Toast.makeText(context, "没有更多了哦！", Toast.LENGTH_SHORT).show();
            swipeToLoad.setLoadingMore(false);
        }
    }

    private void finishLoading() {
        swipeToLoad.setRefreshing(false);
        swipeToLoad.setLoadingMore(false);
    }
}
