/*
 * Lists the user's courses in a paged RecyclerView with pull-to-refresh and load-more, fed by
 * SubjectListPresenter. onCreate registers on the event bus, wires the swipe listeners, reads the
 * token and requests page 1. Results arrive in showCurriculum and failures in onError. pageNumber
 * and totalPage drive paging: page 1 replaces the list and later pages are appended. Either a
 * refresh or an UpdateSubjectList event starts again from page 1, and the bus registration is
 * dropped in onDestroy.
 */
package com.garviro.main.me.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.util.UserPrefs;
import com.garviro.main.study.adapter.SubjectListAdapter;
import com.garviro.main.study.entity.QueryCurriculumResponse;
import com.garviro.main.study.entity.SubjectPlateResponse;
import com.garviro.main.study.entity.UpdateSubjectList;
import com.garviro.main.study.iview.SubjectListIView;
import com.garviro.main.study.presenter.SubjectListPresenter;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程页面
 */
public class MySubjectsActivity extends BaseActivity implements OnLoadMoreListener,
        OnRefreshListener, SubjectListIView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    private List<QueryCurriculumResponse.DataBean.ResultBean> subjects = new ArrayList<>();

    /**
     * totalPage is 0 until the first response arrives, so a load-more before then moves pageNumber
     * to 2, back to 1, and shows the toast without sending a request.
     */
    private int pageNumber = 1, totalPage;
    private String userToken;
    private SubjectListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle,R.string.my_subject);
        com.vise.xsnow.event.BusManager.getBus().register(this);
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        // userToken must be read before loadSubjects, which sends it with every page request. It
        // is read only here, so a token that changes later is not used until the activity is
        // created again.
        userToken = UserPrefs.getToken(this);
        initRecyclerView();
        loadSubjects();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        adapter = new SubjectListAdapter(subjects);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(emptyView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(adapter);
    }
    /**
     * 获取我的课程
     */
    private void loadSubjects() {
        ((SubjectListPresenter) getPresenter()).loadMySubjects(userToken,String.valueOf(pageNumber));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_subjects;
    }

    @Override
    public SubjectListIView createView() {
        return this;
    }

    @Override
    public SubjectListPresenter createPresenter() {
        return new SubjectListPresenter();
    }

    @Override
    public void showSubjectPlates(List<SubjectPlateResponse.DataBean> subjectPlates) {
        //此处暂且不用实现
    }

    @Override
    public void showCurriculum(QueryCurriculumResponse.DataBean curriculum) {
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
        // totalPage is taken from each response, so the load-more limit follows the latest count
        // the server reports.
        totalPage = curriculum.getTotalPage();
        // Only page 1 clears the list; with pageNumber 3 the new results are appended after those
        // of pages 1 and 2.
        if (pageNumber == 1) {
            subjects.clear();
        }
        subjects.addAll(curriculum.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // If this refresh fails, isLoadingMore is false in onError, so pageNumber stays at 1 and
        // the next refresh or load-more starts from there.
        pageNumber = 1;
        loadSubjects();
    }

    @Override
    public void onLoadMore() {
        // pageNumber is raised before the check and stepped back when no request is sent.
        // Example: with totalPage 2, the next call loads page 2; the one after makes pageNumber 3,
        // steps it back to 2 and shows the toast.
        pageNumber++;
        if (pageNumber <= totalPage) {
            loadSubjects();
        } else {
            pageNumber--;
            Toast.makeText(this, "没有更多内容了哦！", Toast.LENGTH_SHORT).show();
            swipeToLoad.setLoadingMore(false);
        }
    }

    /**
     * 请求发生错误时回调
     */
    @Override
    public void onError(int stutes, String msg) {
        super.onError(stutes, msg);
        // Both indicators are stopped so a failed refresh or page load does not leave them
        // running. A failed page load steps pageNumber back so the same page is requested again.
        if (swipeToLoad.isLoadingMore() && pageNumber > 1) {
            pageNumber--;
        }
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
    }

    /**
     * 收到更新事件时刷新课程列表
     */
    @Subscribe
    public void refreshSubjectList(UpdateSubjectList update) {
         // Resetting pageNumber first makes showCurriculum clear the list, so the update replaces
         // the list instead of appending to what is already shown.
         pageNumber = 1;
         loadSubjects();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.vise.xsnow.event.BusManager.getBus().unregister(this);
    }
}
