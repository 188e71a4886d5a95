/*
 * Shows a paged list of job postings filtered by the business name and city taken from the
 * launching Intent. onCreate wires the swipe layout's refresh and load-more callbacks, builds the
 * adapter over the results list, and asks the SearchResultPresenter for page 1. The presenter
 * answers through showResults or onError. currentPage and totalPage are shared by all these paths:
 * refresh resets to page 1, load-more advances one page, and each response either replaces or
 * appends the results.
 */
package com.garviro.main.post.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.UserPrefs;
import com.garviro.entity.ConditionResponse;
import com.garviro.main.me.entity.RecruitSelfPageResponse;
import com.garviro.main.post.adapter.SearchJobResultAdapter;
import com.garviro.main.post.iview.SearchIView;
import com.garviro.main.post.presenter.SearchResultPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobAllActivity extends BaseActivity implements
        OnLoadMoreListener,
        OnRefreshListener,SearchIView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    /**
     * This is the 1-based page sent as pageNo. totalPage stays 0 until the first response, so a
     * load-more before then finds no next page and steps back.
     */
    private int currentPage = 1;
    private int totalPage;
    /**
     * The list is handed to the adapter once and only changed in place, so the adapter keeps
     * seeing the current data.
     */
    private List<RecruitSelfPageResponse.DataBean.ResultBean> results = new ArrayList<>();
    private SearchJobResultAdapter adapter;
    private String token;
    private String businessName = "";
    private String cityName = "";

    /**
     * The activity itself is the view the presenter reports to, through showResults,
     * showConditions and onError.
     */
    @Override
    public BaseView createView() {
        return getSearchIView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
        // The token and extras must be read before requestJobs, whose request uses token, cityName
        // and businessName.
        token = UserPrefs.getToken(this);
        parseIntentExtras();
        initRecyclerView();
        requestJobs();
    }

    private void parseIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for a missing key, replacing the empty default.
            // JSONObject.put with a null value removes the key, so the request then leaves out
            // that filter.
            businessName = intent.getStringExtra("businessName");
            cityName = intent.getStringExtra("city_name");
        }
    }

    private void initRecyclerView() {
        adapter = new SearchJobResultAdapter(results);
        // The empty view is inflated with no parent and handed to the adapter as its placeholder
        // for an empty list.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(emptyView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_all;
    }
    public SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }
    public SearchIView getSearchIView() {
        return this;
    }
    @Override
    public void showConditions(ConditionResponse.DataBean response) {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen, the same as the back icon.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void requestJobs() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("city", cityName);
            jsonObject.put("businessName", businessName);
            // pageNo is read from currentPage, so callers set the page before calling requestJobs.
            jsonObject.put("pageNo", currentPage);
            jsonObject.put("pageSize", 20);

        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent with the fields that were
            // added.
            e.printStackTrace();
        }
        String jsonliststr = jsonObject.toString();

        ((SearchResultPresenter)getPresenter()).searchRecruits(token,jsonliststr);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the check. Example: with totalPage 3, currentPage 3 becomes
        // 4, nothing is requested, it steps back to 3, and the spinner is stopped here because no
        // response will stop it.
        currentPage++;
        if (currentPage <= totalPage) {
            requestJobs();
        } else {
            currentPage--;
            Toast.makeText(context, "没有更多了哦！", Toast.LENGTH_SHORT).show();
            swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes showResults clear the old entries instead of appending to
        // them.
        currentPage = 1;
        requestJobs();
    }
    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // Both indicators are stopped because either a refresh or a load-more may be pending.
        // A failed load-more steps the page back so the same page is asked for again.
        if (currentPage > 1) {
            currentPage--;
        }
        stopLoading();
    }

    private void stopLoading() {
        swipeToLoad.setRefreshing(false);
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void showResults(RecruitSelfPageResponse.DataBean data) {
        // totalPage is updated on every response, so the next load-more checks against the latest
        // count.
        totalPage= data.getTotalPage();
        stopLoading();
        // Page 1 replaces the list and later pages append. Example: a refresh returns 20 items,
        // and a load-more for page 2 adds 20 more, for 40 in total.
        if (currentPage == 1) {
            results.clear();
        }
        results.addAll(data.getResult());
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back,R.id.ll_search})
    public void onViewClicked(View view) {
        // Only the two ids bound to this handler arrive here. Any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                Intent intent =  new Intent(JobAllActivity.this,SearchJobActivity.class);
                intent.putExtra("from_map",true);
                startActivity(intent);
                break;
        }
    }

}
