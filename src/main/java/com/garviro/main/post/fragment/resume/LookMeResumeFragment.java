/*
 * Shows a paged list of ViewRecruitResponse rows for one recruitId, twenty per request, through
 * the presenter's loadViewRecruit. onActivityCreated registers on the event bus, hooks the swipe
 * listeners and calls setupList, which builds the adapter over resumes and asks for page 1.
 * Refresh, an UpdateReceiveResume event and load-more each set pageNumber and call loadResumes;
 * showRecruitViewList then replaces or extends the list the adapter reads. The bus registration is
 * undone in onDestroyView.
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
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.util.UserPrefs;
import com.garviro.main.post.adapter.LookMeResumeAdapter;
import com.garviro.main.post.entity.ResumeListResponse;
import com.garviro.main.post.entity.SystemRecvResponse;
import com.garviro.main.post.entity.UpdateReceiveResume;
import com.garviro.main.post.entity.ViewRecruitResponse;
import com.garviro.main.post.iview.ReceiveResumeListIView;
import com.garviro.main.post.presenter.ReceiveResumeListPresenter;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 谁看过我
 */

public class LookMeResumeFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener ,ReceiveResumeListIView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    private LookMeResumeAdapter resumeAdapter;
    /**
     * The adapter is built over this same list, so it is cleared and filled in place and never
     * reassigned; notifyDataSetChanged then redraws.
     */
    private List<ViewRecruitResponse.DataBean.ResultBean> resumes = new ArrayList<>();

    /**
     * Page last asked for, starting at 1; a reply replaces the rows only when this is 1 at the
     * time the reply arrives.
     */
    private Integer pageNumber = 1;
    /**
     * Stays null until the first reply, and while it is null load-more sends nothing.
     */
    private Integer totalPages;

    private String userToken;
    private Integer recruitId;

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
        // Listeners are attached before setupList sends the first request, so a swipe during that
        // load still reaches onRefresh() and onLoadMore().
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        setupList();
    }

    private void setupList() {
        userToken = UserPrefs.getToken(context);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // Bundle.getInt gives 0 when the key is absent; without any arguments recruitId stays
            // null.
            recruitId = bundle.getInt("job_recruitId");
        }
        resumeAdapter = new LookMeResumeAdapter(resumes,recruitId);

        View view = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        resumeAdapter.setEmptyView(view);

        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(resumeAdapter);
        resumeAdapter.notifyDataSetChanged();
        loadResumes();
    }

    /**
     * Sends recruitId and pageNumber as strings with a fixed page size of 20; the reply comes back
     * through showRecruitViewList or onError.
     */
    private void loadResumes() {
        ((ReceiveResumeListPresenter) getPresenter()).loadViewRecruit(userToken, String.valueOf(recruitId), String.valueOf(pageNumber), "20");
    }

    @Override
    public void showRecruitViewList(ViewRecruitResponse.DataBean dataBean) {
        // Both swipe indicators are stopped, whichever kind of load this reply answers.
        finishRefreshing();
        totalPages = dataBean.getTotalPage();
        // For example, after a refresh pageNumber is 1, so the 20 old rows are dropped and the new
        // page takes their place; for page 2 the rows are appended instead, giving 40.
        if(pageNumber == 1) {
            resumes.clear();
        }
        resumes.addAll(dataBean.getResult());
        resumeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        finishRefreshing();
        // Only a later page is stepped back, so the next load-more asks for the failed page again;
        // page 1 stays at 1.
        if(pageNumber > 1) {
            pageNumber--;
        }
    }

    @Override
    public void showResumeList(ResumeListResponse.DataBean data) {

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
        // Reloads from page 1, so the rows are cleared and replaced.
        pageNumber = 1;
        loadResumes();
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
        // Raised before the check. With totalPages 3 and pageNumber 3, the swipe makes it 4, and
        // since 4 > 3 no request is sent, it steps back to 3 and the toast shows.
        pageNumber++;

        if(totalPages != null && pageNumber <= totalPages) {
            loadResumes();
        } else {
            pageNumber--;
            Toast.makeText(context, "没有更多了哦！", Toast.LENGTH_SHORT).show();
            swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onActivityCreated.
        com.vise.xsnow.event.BusManager.getBus().unregister(this);
    }
}
