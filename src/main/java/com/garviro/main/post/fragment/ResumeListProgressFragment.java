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
import com.garviro.main.post.adapter.ResumeListProgressAdapter;
import com.garviro.main.post.entity.AgentSendResponse;
import com.garviro.main.post.iview.ResumeListProgressIView;
import com.garviro.main.post.presenter.ResumeListProgressPresenter;
import com.garviro.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of 推荐进度: the talents recommended to the job "job_recruitId" that are in the state
 * named by the "title" argument, paged with pull-to-refresh and load-more.
 */
public class ResumeListProgressFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, ResumeListProgressIView {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    private List<AgentSendResponse.DataBean.ResultBean> resumes = new ArrayList<>();
    private ResumeListProgressAdapter adapter;
    private int page = 1;
    private int totalPage;
    private String userToken;
    private String recruitId;
    /**
     * True for the invitation states (已推送, 已同意), read from the invitation records; the
     * others are delivery states, read from the forwarded deliveries.
     */
    private boolean inviteState;
    private String rightNowState;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_layout_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ResumeListProgressPresenter();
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
            recruitId = bundle.getString("job_recruitId");
            setState(bundle.getString("title"));
        }
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);

        adapter = new ResumeListProgressAdapter(resumes);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(emptyView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
        loadResumes();
    }

    /**
     * Tab title to state code. The invitation codes are those the invite progress list shows
     * (8 已推送, 9 已同意); the delivery codes those of the received-resume states (1 新简历,
     * 2 待沟通, 3 拒面, 4 邀请面试, 5 邀请入职, 8 拒录).
     */
    private void setState(String title) {
        inviteState = "已推送".equals(title) || "已同意".equals(title);
        if ("已推送".equals(title)) {
            rightNowState = "8";
        } else if ("已同意".equals(title)) {
            rightNowState = "9";
        } else if ("待查看".equals(title)) {
            rightNowState = "1";
        } else if ("待沟通".equals(title)) {
            rightNowState = "2";
        } else if ("待面试".equals(title)) {
            rightNowState = "4";
        } else if ("邀入职".equals(title)) {
            rightNowState = "5";
        } else if ("拒面".equals(title)) {
            rightNowState = "3";
        } else if ("拒录".equals(title)) {
            rightNowState = "8";
        }
    }

    /**
     * Both models read their params as token, pageNo, recruitId, rightNowState.
     */
    private void loadResumes() {
        if (inviteState) {
            ((ResumeListProgressPresenter) getPresenter()).loadInvitePage(userToken, String.valueOf(page), recruitId, rightNowState);
        } else {
            ((ResumeListProgressPresenter) getPresenter()).loadAgentSendPage(userToken, String.valueOf(page), recruitId, rightNowState);
        }
    }

    @Override
    public void showAgentSendProgress(AgentSendResponse.DataBean response) {
        finishLoading();
        totalPage = response.getTotalPage();
        // Page 1 replaces the rows; later pages append.
        if (page == 1) {
            resumes.clear();
        }
        resumes.addAll(response.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // A failed load-more keeps the page it was on, so the next load-more asks for it again.
        if (page > 1) {
            page--;
        }
        finishLoading();
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        page = 1;
        loadResumes();
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        page++;
        if (page <= totalPage) {
            loadResumes();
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
