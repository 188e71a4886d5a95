/*
 * Lists the courses of one plate page by page, with pull-to-refresh and load-more. onCreate reads
 * the token and the plate id and title from the intent, builds the adapter and then asks for page
 * 1. onRefresh, onLoadMore and bus events all go through loadSubjects and share pageNumber.
 * Responses reach showSectionCurriculum, which replaces or extends subjectResults. showError steps
 * the page back so that a failed load-more can be retried.
 */
package com.garviro.main.study.activity;

import android.content.Intent;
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
import com.garviro.main.study.adapter.SubjectListAdapter;
import com.garviro.main.study.entity.QueryCurriculumResponse;
import com.garviro.main.study.entity.UpdateSubjectList;
import com.garviro.main.study.iview.SubjectSectionAllIView;
import com.garviro.main.study.presenter.SubjectSectionAllPresenter;
import com.garviro.util.UserPrefs;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SubjectSectionAllActivity extends BaseActivity<SubjectSectionAllIView, SubjectSectionAllPresenter> implements OnLoadMoreListener, OnRefreshListener, SubjectSectionAllIView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    private List<QueryCurriculumResponse.DataBean.ResultBean> subjectResults = new ArrayList<>();
    private SubjectListAdapter subjectListAdapter;

    private String userToken;
    private int pageNumber = 1;
    private int totalPages;
    /**
     * Boxed so it can be null before readIntentExtras runs; -1 means the "plate_id" extra was
     * absent.
     */
    private Integer plateId;

    @Override
    protected int getLayoutId() {
        // Reuses the news list layout, which has to contain all four ids the binder requires.
        return R.layout.activity_news_all;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.vise.xsnow.event.BusManager.getBus().register(this);
        // Clears the toolbar's own title; the plate name is shown in toolbarTitle instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
        userToken = UserPrefs.getToken(this);
        // Order matters here: loadSubjects checks plateId, so the extras must be read first, and
        // the adapter has to exist before any response arrives.
        readIntentExtras();
        setupAdapter();
        loadSubjects();
    }

    private void loadSubjects() {
        // With no plate id (null or -1) nothing is requested.
        if (plateId != null && plateId != -1) {
            getPresenter().loadSubjectSections(userToken, String.valueOf(plateId), "", String.valueOf(pageNumber));
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (null != intent) {
            plateId = intent.getIntExtra("plate_id", -1);
            String plateTitle = intent.getStringExtra("plate_title");
            toolbarTitle.setText(plateTitle);
        }
    }

    private void setupAdapter() {
        subjectListAdapter = new SubjectListAdapter(subjectResults);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        subjectListAdapter.setEmptyView(emptyView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(subjectListAdapter);
    }

    @Override
    public SubjectSectionAllPresenter createPresenter() {
        return new SubjectSectionAllPresenter();
    }

    @Override
    public SubjectSectionAllIView createView() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void stopRefreshing() {
        swipeToLoad.setRefreshing(false);
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onLoadMore() {
        // With totalPages 2 and pageNumber 2, the increment gives 3, so no request is sent and
        // only the load-more spinner stops. onRefresh() later resets the page to 1.
        pageNumber++;
        if (pageNumber <= totalPages){
            loadSubjects();
        } else {
            Toast.makeText(context, "没有更多内容！", Toast.LENGTH_SHORT).show();
            swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        loadSubjects();
    }

    @Override
    public void showError(int status, String msg) {
        super.showError(status, msg);
        // If page 3 fails, pageNumber drops back to 2, so the next load-more asks for page 3
        // again; page 1 is never lowered.
        if (pageNumber > 1) {
            pageNumber--;
        }
        stopRefreshing();
    }

    @Override
    public void showSectionCurriculum(QueryCurriculumResponse.DataBean data) {
        // Page 1 replaces the list and later pages append; totalPages bounds onLoadMore().
        totalPages = data.getTotalPage();
        // Both spinners stop whichever gesture started the load.
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
        totalPages = data.getTotalPage();
        if (pageNumber == 1) {
            subjectResults.clear();
        }
        subjectResults.addAll(data.getResult());
        subjectListAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void refreshSubjectList(UpdateSubjectList updateSubjectList){
        // Reloads the first page of this plate.
        pageNumber = 1;
        loadSubjects();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed screen.
        com.vise.xsnow.event.BusManager.getBus().unregister(this);
    }
}
