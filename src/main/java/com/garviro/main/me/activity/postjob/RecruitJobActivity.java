/*
 * Shows a paged list of job postings, filtered by one status at a time, in a RecyclerView with
 * swipe-to-refresh and load-more. Every load goes through RecruitJobPresenter.loadRecruitSelfPage
 * with the stored token, the current status, pageNum and pageSize. Results come back to
 * showRecruitList and failures to showError. The fields status, pageNum and totalPage are shared
 * state: refresh, tab switches and bus events set pageNum to 1, load-more advances it, and
 * showRecruitList uses it to decide between replacing and appending rows. The bus registration
 * made in onCreate lasts until onDestroy.
 */
package com.garviro.main.me.activity.postjob;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.main.me.adapter.RecruitJobAdapter;
import com.garviro.main.me.entity.RecruitSelfPageResponse;
import com.garviro.main.me.entity.UpdateJobListEntity;
import com.garviro.main.me.iview.RecruitJobIView;
import com.garviro.main.me.presenter.RecruitJobPresenter;
import com.garviro.main.post.entity.AccountInfoResponse;
import com.garviro.util.UserPrefs;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class RecruitJobActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, OnLoadMoreListener, OnRefreshListener, RecruitJobIView {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.radio_grop)
    RadioGroup radioGrop;



    private RecruitJobAdapter adapter;
    private List<RecruitSelfPageResponse.DataBean.ResultBean> jobList = new ArrayList<>();
    /**
     * 1-based index of the last page requested; showRecruitList treats 1 as a fresh load.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Status filter sent with every request: OPEN for the rb_recruit tab, CLOSE for rb_out.
     */
    private String status = "OPEN";
    private String userToken;
    /**
     * Page count from the latest response. It is 0 until the first response arrives, so a
     * load-more before then takes pageNum from 1 to 2, finds 2 > 0, steps back to 1 and makes no
     * request.
     */
    private int totalPage;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_job;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        BusManager.getBus().register(this);
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
        radioGrop.setOnCheckedChangeListener(this);
        // The token is read once here and reused for every later request, including those from
        // refresh and the bus event.
        userToken = UserPrefs.getToken(this);
        // The adapter must exist before this request, since showRecruitList calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        ((RecruitJobPresenter) getPresenter()).loadRecruitSelfPage(userToken,status,String.valueOf(pageNum),String.valueOf(pageSize));

    }

    private void initRecyclerView() {
        adapter = new RecruitJobAdapter(jobList);
        // The empty_layout view is inflated without a parent and handed to the adapter as its
        // empty view.
        View empty = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(empty);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(adapter);

    }

    @Override
    public void showRecruitAccount(AccountInfoResponse.DataBean rewardAmount) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        startActivity(new Intent(this, AddNewJobActivity.class));
    }

    @Override
    public RecruitJobPresenter createPresenter() {
        return new RecruitJobPresenter();
    }

    @Override
    public RecruitJobIView createView() {
        return this;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Switching tabs resets pageNum to 1 so the response replaces the other status's rows
        // instead of appending to them; ids other than the two tabs are ignored.
        switch (i) {
            case R.id.rb_recruit:
                status = "OPEN";
                pageNum = 1;
                ((RecruitJobPresenter) getPresenter()).loadRecruitSelfPage(userToken, status, String.valueOf(pageNum), String.valueOf(pageSize));
                break;
            case R.id.rb_out:
                status = "CLOSE";
                pageNum = 1;
                ((RecruitJobPresenter) getPresenter()).loadRecruitSelfPage(userToken, status, String.valueOf(pageNum), String.valueOf(pageSize));
                break;

            default:
                break;
        }

    }

    @Override
    public void showRecruitList(RecruitSelfPageResponse.DataBean data) {
        // Both indicators are stopped because this one callback answers refresh, load-more, tab
        // switches and bus events alike.
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
        totalPage = data.getTotalPage();
        // Mutate the list in place rather than reassigning it. The adapter was built around this
        // same list instance, so a new list would never be displayed. Page 1 replaces the rows,
        // later pages append.
        if (pageNum == 1) {
            jobList.clear();
        }
        jobList.addAll(data.getResult());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadMore() {
        // pageNum is incremented, and stepped back when no request follows. Refresh, tab switches
        // and list events reset it to 1.
        pageNum++;
        // With totalPage 3 and pageNum 3, load-more makes pageNum 4; 4 > 3, so it drops back to 3,
        // shows a toast and stops the load-more spinner without a request.
        if (pageNum <= totalPage) {
            ((RecruitJobPresenter) getPresenter()).loadRecruitSelfPage(userToken, status, String.valueOf(pageNum), String.valueOf(pageSize));
        } else {
            pageNum--;
            Toast.makeText(context, "没有更多了哦！", Toast.LENGTH_SHORT).show();
            swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        ((RecruitJobPresenter) getPresenter()).loadRecruitSelfPage(userToken, status, String.valueOf(pageNum), String.valueOf(pageSize));
    }

    /**
     * 刷新列表
     */
    @Subscribe
    public void refreshJobList(UpdateJobListEntity event){
        pageNum = 1;
        // The request runs 300 ms later on the thread that received the event, using status and
        // pageNum as they are at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((RecruitJobPresenter) getPresenter()).loadRecruitSelfPage(userToken, status, String.valueOf(pageNum), String.valueOf(pageSize));
            }
        },300L);


    }

    @Override
    public void showError(int code, String errorMessage) {
        super.showError(code, errorMessage);
        // A failed load-more steps the page back so the same page is asked for again.
        if (swipeToLoad.isLoadingMore() && pageNum > 1) {
            pageNum--;
        }
        // Both indicators are cleared whichever kind of request failed.
        swipeToLoad.setLoadingMore(false);
        swipeToLoad.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate; both take this activity.
        BusManager.getBus().unregister(this);
    }
}
