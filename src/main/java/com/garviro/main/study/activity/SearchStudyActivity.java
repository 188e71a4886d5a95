/*
 * Runs a keyword search over one of three content kinds, chosen by the "intent_type" extra, and
 * shows the results in one RecyclerView inside a swipe-to-refresh layout. onCreate attaches
 * listeners and reads the token, then initByIntentType builds the matching adapter and sends the
 * first query. Later searches go through searchByIntentType, which reads the shared searchKeyword
 * and pageNumber. The presenter answers through showCurriculumResults, showNewsResults,
 * showExplainResults or showError, and each of these stops both spinners. The screen is registered
 * on an event bus from onCreate until onDestroy so it can re-run the course query when an
 * UpdateSubjectList event arrives.
 */
package com.garviro.main.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.main.explain.adapter.ExplainSectionAllAdapter;
import com.garviro.main.explain.entity.ExplainSectionAllResponse;
import com.garviro.main.study.adapter.NewsAllAdapter;
import com.garviro.main.study.adapter.SubjectListAdapter;
import com.garviro.main.study.entity.NewsPageResponse;
import com.garviro.main.study.entity.QueryCurriculumResponse;
import com.garviro.main.study.entity.UpdateSubjectList;
import com.garviro.main.study.iview.SearchStudyIView;
import com.garviro.main.study.presenter.SearchStudyPresenter;
import com.garviro.util.KeyboardUtils;
import com.garviro.util.UserPrefs;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SearchStudyActivity extends BaseActivity<SearchStudyIView, SearchStudyPresenter> implements TextWatcher, TextView.OnEditorActionListener, OnLoadMoreListener, OnRefreshListener, SearchStudyIView {

    @Bind(R.id.edt)
    EditText edt;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    private String intentType;//课程 新闻 解读
    /**
     * The three lists always exist, but only the adapter for the chosen kind is built, so the
     * other two adapter fields stay null.
     */
    private List<QueryCurriculumResponse.DataBean.ResultBean> curriculumResults = new ArrayList<>();
    private SubjectListAdapter subjectListAdapter;
    private List<ExplainSectionAllResponse.DataBean.ResultBean> explainResults = new ArrayList<>();
    private ExplainSectionAllAdapter explainSectionAllAdapter;
    private List<NewsPageResponse.DataBean.ResultBean> newsResults = new ArrayList<>();
    private NewsAllAdapter newsAllAdapter;

    /**
     * Read once in onCreate and passed as the first argument of every query.
     */
    private String userToken;
    /**
     * Kept in step with the edit text by afterTextChanged and onEditorAction, so the search icon
     * and pull-to-refresh send whatever is currently typed.
     */
    private String searchKeyword = "";
    /**
     * One-based page sent with each query; onRefresh sets it to 1 and onLoadMore raises it.
     */
    private int pageNumber = 1;
    /**
     * Stays 0 until the first response arrives.
     */
    private int totalPages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_study;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even though it holds an edit text.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Registration makes @Subscribe methods such as refreshSubjectList receive events, and
        // onDestroy removes it.
        com.vise.xsnow.event.BusManager.getBus().register(this);
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        userToken = UserPrefs.getToken(this);
        edt.setOnEditorActionListener(this);
        edt.addTextChangedListener(this);
        // Runs last because it needs the bound views and userToken, and it sends the first search
        // with an empty keyword.
        initByIntentType();
    }

    /**
     * The extra must match one of the three case labels. A value matching none of them builds no
     * adapter and sends no query.
     */
    private void initByIntentType() {
        Intent intent = getIntent();
        if (null != intent) {
            intentType = intent.getStringExtra("intent_type");
        }
        switch (intentType) {
            case "课程":
                setupSubjectAdapter();
                searchSubjects();
                // Each branch turns load-more off after the first query, so the layout starts with
                // only pull-to-refresh active.
                swipeToLoad.setLoadMoreEnabled(false);
                break;

            case "新闻":
                setupNewsAdapter();
                searchNews();
                swipeToLoad.setLoadMoreEnabled(false);
                break;

            case "解读":
                setupExplainAdapter();
                searchExplain();
                swipeToLoad.setLoadMoreEnabled(false);
                break;
        }
    }

    private void setupExplainAdapter() {
        explainSectionAllAdapter = new ExplainSectionAllAdapter(explainResults);
        // Inflated with no parent and handed to the adapter as its empty view.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        explainSectionAllAdapter.setEmptyView(emptyView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(explainSectionAllAdapter);
    }

    private void setupNewsAdapter() {
        newsAllAdapter = new NewsAllAdapter(newsResults);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        newsAllAdapter.setEmptyView(emptyView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(newsAllAdapter);
    }

    private void setupSubjectAdapter() {
        subjectListAdapter = new SubjectListAdapter(curriculumResults);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        subjectListAdapter.setEmptyView(emptyView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(subjectListAdapter);
    }

    @Override
    public SearchStudyPresenter createPresenter() {
        return new SearchStudyPresenter();
    }

    @Override
    public SearchStudyIView createView() {
        return this;
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the response replace the list instead of appending to it.
        pageNumber = 1;
        searchByIntentType();
    }

    /**
     * Uses the same labels as initByIntentType and sends the current keyword and page; an
     * unmatched kind sends nothing.
     */
    private void searchByIntentType() {
        switch (intentType) {
            case "课程":
                searchSubjects();
                break;

            case "新闻":
                searchNews();
                break;

            case "解读":
                searchExplain();
                break;
        }
    }

    private void searchSubjects() {
        // The second argument is always an empty string, and the page is sent as text, for example
        // "1".
        getPresenter().searchSubjects(userToken, "", searchKeyword, String.valueOf(pageNumber));
    }

    private void searchNews() {
        getPresenter().searchNews(userToken, "", searchKeyword, String.valueOf(pageNumber));
    }

    private void searchExplain() {
        // The explain kind is queried through the presenter's searchPolicies call.
        getPresenter().searchPolicies(userToken, "", searchKeyword, String.valueOf(pageNumber));
    }


    @Override
    public void showError(int status, String msg) {
        super.showError(status, msg);
        // Stopping both spinners lets the layout be pulled again after a failed request.
        stopRefreshing();
    }

    @Override
    public void showCurriculumResults(QueryCurriculumResponse.DataBean data) {
        stopRefreshing();
        // totalPages is refreshed on every response so onLoadMore() knows where to stop; page 1 replaces
        // the list, later pages append.
        totalPages = data.getTotalPage();
        // Only a page-1 response clears old rows, so a refresh or new search does not mix results
        // with the previous list.
        if (pageNumber == 1) {
            curriculumResults.clear();
        }
        curriculumResults.addAll(data.getResult());
        subjectListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNewsResults(NewsPageResponse.DataBean data) {
        stopRefreshing();
        totalPages = data.getTotalPage();
        if (pageNumber == 1) {
            newsResults.clear();
        }
        newsResults.addAll(data.getResult());
        newsAllAdapter.notifyDataSetChanged();
    }

    @Override
    public void showExplainResults(ExplainSectionAllResponse.DataBean data) {
        stopRefreshing();
        totalPages = data.getTotalPage();
        if (pageNumber == 1) {
            explainResults.clear();
        }
        explainResults.addAll(data.getResult());
        explainSectionAllAdapter.notifyDataSetChanged();
    }


    /**
     * Both flags are reset whichever gesture started the request.
     */
    private void stopRefreshing() {
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reads the text straight from the view and trims it, so a keyword of only spaces counts
        // as empty.
        searchKeyword = v.getText().toString().trim();
        if (TextUtils.isEmpty(searchKeyword)) {
            Toast.makeText(context, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
            // Returning true consumes the action, so no query is sent and the editor takes no
            // default step.
            return true;
        }
        //隐藏键盘
        KeyboardUtils.hideKeyboard(this);
        searchByIntentType();
        // Returning false lets the editor run its default handling once the query has been sent.
        return false;
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        // The search icon has no empty check, unlike onEditorAction, so it can send an empty
        // keyword.
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.iv_search:
                searchByIntentType();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trims each change, so "  abc " is stored as "abc".
        searchKeyword = s.toString().trim();
    }


    @Override
    public void onLoadMore() {
        // With totalPages 3 and pageNumber 3, the increment gives 4, so no request is sent and
        // both spinners stop. pageNumber stays at 4 until onRefresh() sets it back to 1. Before any
        // response totalPages is 0, so no further page is requested.
        pageNumber++;
        if (pageNumber <= totalPages){
            searchByIntentType();
        } else {
            Toast.makeText(context, "没有更多内容！", Toast.LENGTH_SHORT).show();
            stopRefreshing();
        }
    }

    /**
     * Called by the event bus for each posted UpdateSubjectList while the screen is registered.
     */
    @Subscribe
    public void refreshSubjectList(UpdateSubjectList updateSubjectList){
        // Re-runs the course query with the current keyword and page number when courses are listed.
        if ("课程".equals(intentType)) {
            searchSubjects();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.vise.xsnow.event.BusManager.getBus().unregister(this);
    }
}
