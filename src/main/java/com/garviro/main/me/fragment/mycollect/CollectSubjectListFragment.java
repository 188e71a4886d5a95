/*
 * Shows the user's collected subjects page by page in a RecyclerView inside a pull-to-refresh and
 * load-more container. onActivityCreated wires both listeners, reads the token, builds the adapter
 * over the shared items list and requests page 1. showCurriculum stores totalPage and replaces or
 * extends items, and onError rolls pageNo back. pageNo and totalPage are the state shared by
 * refresh, load more, result and error handling, so all four must keep them consistent.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.main.study.adapter.SubjectListAdapter;
import com.garviro.main.study.entity.QueryCurriculumResponse;
import com.garviro.main.study.entity.SubjectPlateResponse;
import com.garviro.main.study.iview.SubjectListIView;
import com.garviro.main.study.presenter.SubjectListPresenter;
import com.garviro.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class CollectSubjectListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, SubjectListIView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    /**
     * The adapter holds this same list, so it is changed only in place and then announced with
     * notifyDataSetChanged; replacing it would leave the adapter showing the old list.
     */
    private List<QueryCurriculumResponse.DataBean.ResultBean> items = new ArrayList<>();
    private SubjectListAdapter adapter;
    /**
     * The 1-based page last asked for; it is sent as a decimal string and decides whether a result
     * replaces or extends the list.
     */
    private int pageNo = 1;
    /**
     * Stays 0 until the first result arrives, so a load more before then fails its check and steps
     * back without a request.
     */
    private int totalPage;
    private String userToken;

    @Override
    protected int getLayoutId() {
        // This shared layout must contain swipe_target and swipeToLoad, which the binder requires.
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

    /**
     * requestPage casts getPresenter() to SubjectListPresenter, so this must keep returning that
     * type.
     */
    public SubjectListPresenter newPresenter() {
        return new SubjectListPresenter();
    }

    public SubjectListIView asView() {
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        // userToken is read before setupRecycler and requestPage because the first request sends
        // it.
        userToken = UserPrefs.getToken(context);
        setupRecycler();
        requestPage();
    }

    private void setupRecycler() {
        // The adapter is built over the items list itself, not a copy made here.
        adapter = new SubjectListAdapter(items);
        View view = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        // The empty layout is inflated without a parent and handed to the adapter for when items
        // is empty.
        adapter.setEmptyView(view);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
    }

    /**
     * Both spinners stop first, whichever one started the request. With pageNo 1 the list is
     * cleared and refilled; with pageNo 2 the new results are appended after page 1.
     */
    @Override
    public void showCurriculum(QueryCurriculumResponse.DataBean dataBean) {
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
        totalPage = dataBean.getTotalPage();
        if (pageNo == 1) {
            items.clear();
        }
        items.addAll(dataBean.getResult());
        adapter.notifyDataSetChanged();
    }

    // Pull to refresh: start again from the first page
    @Override
    public void onRefresh() {
        pageNo = 1;
        requestPage();
    }

    // Load more: request the next page while there is one
    @Override
    public void onLoadMore() {
        // The page is incremented before the check. With totalPage 2 after page 2, pageNo becomes
        // 3, no request is sent, and it steps back to 2.
        pageNo++;
        if (pageNo <= totalPage) {
            requestPage();
        } else {
            pageNo--;
            Toast.makeText(context, "没有更多内容了哦！", Toast.LENGTH_SHORT).show();
            swipeToLoad.setLoadingMore(false);
        }
    }

    /**
     * The token is the one read once in onActivityCreated; it is not reread on later pages.
     */
    private void requestPage() {
        ((SubjectListPresenter) getPresenter()).loadUserCollectSubjects(userToken, String.valueOf(pageNo));
    }

    /**
     * With pageNo 3 failing during load more, pageNo drops to 2, so the next load more asks for 3
     * again.
     */
    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // The guard keeps pageNo at 1 or above, so a failed first page or refresh stays on page 1.
        if (pageNo > 1) {
            pageNo--;
        }
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
    }

    /**
     * Part of SubjectListIView; this fragment takes no action on plate lists.
     */
    @Override
    public void showSubjectPlates(List<SubjectPlateResponse.DataBean> subjectPlateResponseList) {

    }

}
