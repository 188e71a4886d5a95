/*
 * Lists the user's own comments for one state value taken from the fragment's arguments, page by
 * page, and lets items be deleted. onActivityCreated reads state, token and accountId, then builds
 * the list and loads page 1. Each result goes through showMyCommentPage, which sets totalPage and
 * replaces or extends items. A delete click goes to the presenter, and onCommentDeleted reloads
 * from page 1. Errors stop both spinners and roll pageNo back only for a failed load more.
 */
package com.garviro.main.me.fragment.myexplains;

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
import com.garviro.main.me.adapter.MyExplainsListAdapter;
import com.garviro.main.me.entity.CommentPageSelfResponse;
import com.garviro.main.me.iview.MyExplainsListIView;
import com.garviro.main.me.presenter.MyExplainsListPresenter;
import com.garviro.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class PassFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, MyExplainsListAdapter.OnDeleteClickListener, MyExplainsListIView
{
  /**
   * Built once in setupRecycler over items and state, and notified after each result.
   */
  private MyExplainsListAdapter adapter;
  private int pageNo = 1;
  private String token;
  private int totalPage;
  /**
   * Read from UserPrefs and sent as a decimal string with every page request.
   */
  private int accountId;
  /**
   * Fixed when the fragment is created; the adapter and every request use this same value.
   */
  private String state;

  @Bind(R.id.swipe_target)
  RecyclerView swipeTarget;

  @Bind(R.id.swipeToLoad)
  SwipeToLoadLayout swipeToLoad;
  /**
   * The adapter shares this list, so it is only cleared and refilled in place.
   */
  private List<CommentPageSelfResponse.DataBean.ResultBean> items = new ArrayList<>();

  @Override
  protected int getLayoutId()
  {
    // fragment_pass must hold both ids the binder requires.
    return R.layout.fragment_pass;
  }

  @Override
  protected void initData()
  {
  }

  @Override
  public BasePresenter createPresenter()
  {
    return newPresenter();
  }

  @Override
  public BaseView createView()
  {
    return asView();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Bundle bundle = getArguments();
    // Without arguments, state stays null and is passed as is to the adapter and to every page
    // request.
    if (bundle != null) {
      // getString gives null when the key is absent, which leaves state null.
      this.state = bundle.getString("job_recruitId");
    }
    this.token = UserPrefs.getToken(this.context);
    this.accountId = UserPrefs.getAccountId(this.context);
    // This must follow the reads above because the adapter takes state and loadPage sends token,
    // accountId and state.
    setupRecycler();
    loadPage();
  }

  private void setupRecycler() {
    // The listeners are set before the first loadPage, so a pull or load more can start at any
    // point after that.
    this.swipeToLoad.setOnRefreshListener(this);
    this.swipeToLoad.setOnLoadMoreListener(this);
    this.adapter = new MyExplainsListAdapter(this.items, this.state);
    View emptyView = LayoutInflater.from(this.context).inflate(R.layout.empty_layout, null);
    this.adapter.setEmptyView(emptyView);
    // Delete taps from rows come back to onDeleteClick in this fragment.
    this.adapter.setDeleteItemListener(this);
    this.swipeTarget.setLayoutManager(new LinearLayoutManager(this.context));
    this.swipeTarget.setAdapter(this.adapter);
  }

  /**
   * Sends token, accountId, state and pageNo, all as strings, in that order.
   */
  private void loadPage()
  {
    ((MyExplainsListPresenter)getPresenter()).loadCommentPage(this.token, String.valueOf(this.accountId), this.state, String.valueOf(this.pageNo));
  }

  public MyExplainsListPresenter newPresenter() {
    return new MyExplainsListPresenter();
  }

  public MyExplainsListIView asView() {
    return this;
  }

  @Override
  public void showMyCommentPage(CommentPageSelfResponse.DataBean dataBean) {
    stopLoading();
    // Updated on every result, so a total that shrinks after a delete limits later load more
    // calls.
    this.totalPage = dataBean.getTotalPage();
    if (this.pageNo == 1) {
      this.items.clear();
    }
    this.items.addAll(dataBean.getResult());
    this.adapter.notifyDataSetChanged();
  }

  /**
   * Resetting to page 1 makes the next showMyCommentPage clear the list, so the deleted comment
   * disappears along with any later pages.
   */
  @Override
  public void onCommentDeleted() {
    this.pageNo = 1;
    loadPage();
  }

  // Pull to refresh: start again from the first page
  @Override
  public void onRefresh() {
    this.pageNo = 1;
    loadPage();
  }

  // Load more: request the next page while there is one
  @Override
  public void onLoadMore() {
    // The page is incremented before the check. With totalPage 1, pageNo becomes 2, no request
    // is sent, and it steps back to 1.
    this.pageNo += 1;
    if (this.pageNo <= this.totalPage) {
      loadPage();
    } else {
      this.pageNo -= 1;
      Toast.makeText(this.context, "没有更多内容！", Toast.LENGTH_SHORT).show();
      stopLoading();
    }
  }

  /**
   * Called after a result, at the end of the list and on error, so no spinner is left running.
   */
  private void stopLoading()
  {
    this.swipeToLoad.setLoadingMore(false);
    this.swipeToLoad.setRefreshing(false);
  }

  @Override
  public void onError(int code, String msg)
  {
    super.onError(code, msg);
    // This check runs before stopLoading, which would clear the loading-more flag. A failed page 3
    // load more drops pageNo to 2, while a failed refresh or reload keeps page 1.
    if (this.swipeToLoad.isLoadingMore() && this.pageNo > 1) {
      this.pageNo -= 1;
    }
    stopLoading();
  }

  /**
   * The list is not changed here; it reloads only when onCommentDeleted is called.
   */
  @Override
  public void onDeleteClick(int commentId) {
    ((MyExplainsListPresenter)getPresenter()).deleteComment(this.token, String.valueOf(commentId));
  }
}
