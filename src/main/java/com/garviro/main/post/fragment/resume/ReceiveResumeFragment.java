/*
 * Lists ResumeListResponse rows for one recruitId, twenty per request, through loadResumeList,
 * optionally filtered by a state. onStateChanged, the ResumeStateListener callback, stores the
 * filter and restarts from page 1; pull-to-refresh and UpdateReceiveResume events do the same with
 * the filter unchanged. Each request reads pageNumber and resumeState when it is sent, and
 * showResumeList clears the shared resumes list on page 1 or appends to it. The event bus
 * registration made in onActivityCreated is removed in onDestroyView.
 */
package com.garviro.main.post.fragment.resume;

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
import com.garviro.app.log.Logger;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.util.UserPrefs;
import com.garviro.main.post.activity.ReceiveResumeListActivity;
import com.garviro.main.post.adapter.AllReceiveResumeAdapter;
import com.garviro.main.post.entity.ResumeListResponse;
import com.garviro.main.post.entity.SystemRecvResponse;
import com.garviro.main.post.entity.UpdateReceiveResume;
import com.garviro.main.post.entity.ViewRecruitResponse;
import com.garviro.main.post.iview.ReceiveResumeListIView;
import com.garviro.main.post.presenter.ReceiveResumeListPresenter;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ReceiveResumeFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener , ReceiveResumeListActivity.ResumeStateListener,ReceiveResumeListIView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    private AllReceiveResumeAdapter resumeAdapter;
    /**
     * Shared with the adapter by reference; it is only cleared and appended to.
     */
    private List<ResumeListResponse.DataBean.ResultBean> resumes = new ArrayList<>();

    private Integer pageNumber = 1;
    /**
     * Null until the first reply, so a load-more before then sends no request.
     */
    private Integer totalPages;

    private String userToken;
    private Integer recruitId;
    /**
     * Filter set by onStateChanged. It is null until the first change arrives.
     */
    private Integer resumeState;

    @Override
    public BaseView createView() {
        return getListView();
    }

    public ReceiveResumeListIView getListView() {
        return this;
    }

    public ReceiveResumeListPresenter createPresenter() {
        return new ReceiveResumeListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_layout_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        com.vise.xsnow.event.BusManager.getBus().register(this);
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        setupList();
    }

    private void setupList() {
        userToken = UserPrefs.getToken(context);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // getInt yields 0 if the key is missing; with no arguments recruitId stays null.
            recruitId = bundle.getInt("job_recruitId");
        }
        // Unlike the other resume lists, this adapter is given only the rows, not recruitId.
        resumeAdapter = new AllReceiveResumeAdapter(resumes);

        View view = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        resumeAdapter.setEmptyView(view);

        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(resumeAdapter);
        resumeAdapter.notifyDataSetChanged();
        loadResumes();
    }

    /**
     * Page size is fixed at 20; the reply arrives through showResumeList or onError.
     */
    private void loadResumes() {
        // An empty state string is sent while no filter has been chosen; after onStateChanged(2),
        // for instance, it is "2".
        String state = "";
        if(resumeState != null) {
            state = String.valueOf(resumeState);
        }
        ((ReceiveResumeListPresenter) getPresenter()).loadResumeList(userToken, String.valueOf(recruitId), String.valueOf(pageNumber), "20",state);
    }

    @Override
    public void showResumeList(ResumeListResponse.DataBean data) {
        // Stops both the refresh and the load-more indicator, since either gesture may have
        // started this request.
        finishRefreshing();
        totalPages = data.getTotalPage();
        // Page 1 means a fresh start: with 20 rows shown, a refresh reply of 5 rows leaves 5,
        // while a page 2 reply of 5 would leave 25.
        if(pageNumber == 1) {
            resumes.clear();
        }
        resumes.addAll(data.getResult());
        resumeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRecruitViewList(ViewRecruitResponse.DataBean dataBean) {

    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // A failed later page is requested again by the next load-more.
        if(pageNumber > 1) {
            pageNumber--;
        }
        finishRefreshing();
    }

    @Override
    public void showSystemRecommendList(SystemRecvResponse.DataBean data) {

    }

    private void finishRefreshing() {
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
    }

    @Subscribe
    public void refreshResumeList(UpdateReceiveResume updateReceiveResume){
        // Reloads from page 1 with the current state filter.
        onRefresh();
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        pageNumber = 1;
        loadResumes();
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        // With totalPages 3 and pageNumber 2, this becomes 3 and page 3 is requested.
        pageNumber++;

        if(totalPages != null && pageNumber <= totalPages) {
            loadResumes();
        } else {
            Toast.makeText(context, "没有更多了哦！", Toast.LENGTH_SHORT).show();
            // Stops the load-more indicator here because no reply will come to do it.
            swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register call in onActivityCreated, so no further UpdateReceiveResume events
        // reach this fragment.
        com.vise.xsnow.event.BusManager.getBus().unregister(this);
    }

    @Override
    public void onStateChanged(int resumeState) {
        Logger.log("==state==="+resumeState);
        // The new filter starts again at page 1, so its rows replace the old ones.
        this.resumeState = resumeState;
        onRefresh();
    }
}
