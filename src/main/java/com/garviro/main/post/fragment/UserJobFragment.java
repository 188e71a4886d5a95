/*
 * Fills the job-seeker home screen. initData wires the refresh listeners and the adapter, then
 * asks UserJobPresenter for the banners and for page 1 of jobs. Results arrive through showBanners
 * and showUserJob, and failures through showError. page and totalPage are shared paging state:
 * onRefresh resets page to 1, onLoadMore advances it only while it stays within totalPage, and
 * showError steps it back after a failed load-more. The status bar is set when the activity is
 * created and again on every hide or show.
 */
package com.garviro.main.post.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.entity.BannerResponse;
import com.garviro.main.me.entity.RecruitSelfPageResponse;
import com.garviro.main.post.activity.MapBusinessCircleActivity;
import com.garviro.main.post.activity.RecommendJobListActivity;
import com.garviro.main.post.activity.SearchJobActivity;
import com.garviro.main.post.adapter.RecommendJobAdapter;
import com.garviro.main.post.iview.UserJobIView;
import com.garviro.main.post.presenter.UserJobPresenter;
import com.garviro.util.DensityUtil;
import com.garviro.util.ImageLoader;
import com.garviro.util.StatusBarHelper;
import com.garviro.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 求职者首页: banners, the search bar, the map entry, and the recommended jobs paged with
 * pull-to-refresh and load-more, 20 per page. Rows open the job detail.
 */
public class UserJobFragment extends BaseFragment<UserJobIView, UserJobPresenter>
        implements OnLoadMoreListener, OnRefreshListener, UserJobIView {

    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.ll_banner)
    LinearLayout llBanner;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    /**
     * One list for the whole screen, so rows from earlier pages stay when later ones are appended.
     */
    private List<RecruitSelfPageResponse.DataBean.ResultBean> jobs = new ArrayList<>();
    private RecommendJobAdapter adapter;
    private String userToken;
    /**
     * One-based page last requested; onLoadMore raises it before asking, so during a request it
     * names the page in flight.
     */
    private int page = 1;
    /**
     * Zero until the first page arrives: a load-more before then makes page 2, and 2 > 0, so the
     * no-more toast shows and no request goes out.
     */
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_job;
    }

    @Override
    protected UserJobPresenter createPresenter() {
        return new UserJobPresenter();
    }

    @Override
    protected UserJobIView createView() {
        return this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applied to the title bar each time the view is created.
        StatusBarHelper.setTitleBar(this, llTitle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarHelper.setFragmentStatusBar(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hiding and showing, so the status bar is set again whenever this screen
        // comes back into view.
        StatusBarHelper.setFragmentStatusBar(this);
    }

    @Override
    protected void initData() {
        userToken = UserPrefs.getToken(context);
        swipeToLoad.setOnRefreshListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        adapter = new RecommendJobAdapter(jobs);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
        // Banners load only here; pull-to-refresh reloads the jobs and never the banners.
        getPresenter().loadBanners(userToken);
        loadJobs();
    }

    private void loadJobs() {
        // Page number and page size are sent as strings, with the size fixed at 20 rows.
        getPresenter().loadReceivedPage(userToken, String.valueOf(page), "20");
    }

    @Override
    public void showBanners(List<BannerResponse.DataBean> bannerList) {
        // Old banners are removed first, so a repeat answer does not double the strip.
        llBanner.removeAllViews();
        // Each banner becomes a centre-cropped 280×120 dp image with an 8 dp left margin, added in
        // answer order; a null list throws here.
        for (BannerResponse.DataBean banner : bannerList) {
            ImageView ivBanner = new ImageView(context);
            ivBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtil.dp2px(context, 280), DensityUtil.dp2px(context, 120));
            params.setMargins(DensityUtil.dp2px(context, 8), 0, 0, 0);
            llBanner.addView(ivBanner, params);
            ImageLoader.displayImage(context, banner.getCover(), R.mipmap.default_cover, R.mipmap.default_cover, ivBanner);
        }
    }

    @Override
    public void showUserJob(RecruitSelfPageResponse.DataBean response) {
        // Stops both spinners first, whichever gesture started the load.
        finishLoading();
        // Taken from every answer, so onLoadMore checks against the newest count.
        totalPage = response.getTotalPage();
        // Page 1 replaces the rows; later pages append.
        if (page == 1) {
            jobs.clear();
        }
        // A null result list makes addAll throw.
        jobs.addAll(response.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // Must run before finishLoading, which clears the loading-more flag. Only a failed
        // load-more steps back: after a failure on page 3, page returns to 2 and the next
        // load-more asks for 3 again. A failed refresh leaves page at 1.
        if (swipeToLoad.isLoadingMore() && page > 1) {
            page--;
        }
        finishLoading();
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Reset to 1 so showUserJob clears the rows instead of appending.
        page = 1;
        loadJobs();
    }

    // 加载更多
    @Override
    public void onLoadMore() {
        // Example: on page 2 of 3 this asks for page 3; on page 3 of 3, page 4 exceeds 3, so it
        // steps back, shows the toast and sends no request.
        page++;
        if (page <= totalPage) {
            loadJobs();
        } else {
            // Undoes the increment so page still names the last page loaded.
            page--;
            Toast.makeText(context, "没有更多了哦！", Toast.LENGTH_SHORT).show();
            // No answer will come to call finishLoading, so the spinner is stopped here.
            swipeToLoad.setLoadingMore(false);
        }
    }

    private void finishLoading() {
        swipeToLoad.setRefreshing(false);
        swipeToLoad.setLoadingMore(false);
    }

    @OnClick({R.id.tv_search, R.id.tv_map, R.id.tv_more})
    public void onViewClicked(View view) {
        // Only the three bound buttons call this; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(context, SearchJobActivity.class));
                break;
            case R.id.tv_map:
                startActivity(new Intent(context, MapBusinessCircleActivity.class));
                break;
            case R.id.tv_more:
                startActivity(new Intent(context, RecommendJobListActivity.class));
                break;
        }
    }
}
