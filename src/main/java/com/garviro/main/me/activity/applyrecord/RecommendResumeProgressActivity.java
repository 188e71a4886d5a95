/*
 * Shows one job's header above a vertical timeline of delivery states for a recommended resume.
 * onCreate sets up the toolbar and the list and reads the saved token. loadData then takes the job
 * and account ids from the intent and asks the presenter for the state tree. The presenter answers
 * through showResumeProgress, which fills the header from the response's recruit and refills the
 * list the adapter already holds. initRecyclerView must run before that answer arrives, because
 * showResumeProgress notifies the adapter that it creates.
 */
package com.garviro.main.me.activity.applyrecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.ImageLoader;
import com.garviro.util.FormatUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.adapter.InviteProgressDetailAdapter;
import com.garviro.main.me.entity.QueryInviteStateTreeResponse;
import com.garviro.main.me.iview.RecommendResumeProgressIView;
import com.garviro.main.me.presenter.RecommendResumeProgressPresenter;
import com.garviro.widget.TimeLineDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请投递详情
 */
public class RecommendResumeProgressActivity extends BaseActivity implements RecommendResumeProgressIView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rlv)
    RecyclerView rlv;
    @Bind(R.id.iv_head)
    ImageView ivHeader;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    private String userToken;
    /**
     * The same list object is given to the adapter, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<QueryInviteStateTreeResponse.DataBean.UserDeliverStatesBean> userDeliverStates = new ArrayList<>();
    private InviteProgressDetailAdapter adapter;
    /**
     * Both ids stay -1 when the intent lacks the extra, and are then sent to the presenter as the
     * string "-1".
     */
    private int jobRecruitId;
    private int accountId;

    /**
     * loadData casts this result to RecommendResumeProgressPresenter, so returning any other
     * presenter type would make that cast fail.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseView createView() {
        return asView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.send_detail);
        initRecyclerView();
        userToken = UserPrefs.getToken(this);
        loadData();
    }

    private void loadData() {
        Intent intent = getIntent();
        if (intent != null) {
            jobRecruitId = intent.getIntExtra("job_recruitId", -1);
            accountId = intent.getIntExtra("account_Id", -1);
        }
        ((RecommendResumeProgressPresenter) getPresenter()).loadInviteStateTree(userToken, String.valueOf(jobRecruitId),
                String.valueOf(accountId));
    }

    private void initRecyclerView() {
        adapter = new InviteProgressDetailAdapter(userDeliverStates);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setHasFixedSize(true);
        rlv.setNestedScrollingEnabled(false);
        rlv.setItemAnimator(new DefaultItemAnimator());
        TimeLineDecoration timeLineDecoration = new TimeLineDecoration(this)
                .setLineColor(R.color.line_color_ee)
                .setLineWidth(1.0F)
                .setTopSpace(30)
                .setLeftSpace(25)
                .setBeginMarker(R.mipmap.time_line)
                .setEndMarker(R.mipmap.time_line)
                .setMarkerSize(4.0F)
                .setMiddleMarker(R.mipmap.time_line)
                .setItemPositionCallback(new TimeLineDecoration.ItemPositionCallback() { //根据不同的pos返回相应的设置
                    @Override
                    public int getPositionType(int position) {
                        // Each row is classed by its place in the list: with four items, positions
                        // 0, 1, 2 and 3 give 1, 0, 0 and 2. A single-item list takes the first
                        // branch, so its one row gets 1, never 2.
                        if (position == 0) { //列表第一个item
                            return 1;
                        } else {
                            if (position == adapter.getItemCount() - 1) { //列表最后一个item
                                return 2;
                            } else { //列表中间item
                                return 0;
                            }
                        }
                    }
                });
        //添加TimeLineDecoration
        rlv.addItemDecoration(timeLineDecoration);
        rlv.setAdapter(adapter);
    }

    public RecommendResumeProgressPresenter newPresenter() {
        return new RecommendResumeProgressPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen; any other
        // item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bound to taps on the job row, but its body is empty, so those taps do nothing on this
     * screen.
     */
    @OnClick(R.id.rl_job)
    public void onViewClicked() {

    }

    public RecommendResumeProgressIView asView() {
        return this;
    }

    @Override
    public void showResumeProgress(QueryInviteStateTreeResponse.DataBean dataBean) {
        //职位信息
        ImageLoader.displayImageTransformed(this, dataBean.getRecruit().getIcon(), R.mipmap.default_head_square,
                R.mipmap.default_head_square, 4, ivHeader);
        // A null or empty title is shown as empty text.
        tvPost.setText(TextUtils.isEmpty(dataBean.getRecruit().getTitle()) ? "" : dataBean.getRecruit().getTitle());
        showLocation(dataBean.getRecruit());
        FormatUtils.setRangeText(tvMoney, dataBean.getRecruit().getMinSalary(), dataBean.getRecruit().getMaxSalary());
        // Clearing before addAll makes each response replace the timeline instead of appending to
        // it. notifyDataSetChanged then redraws every row, and the decoration reads the new item
        // count when it picks the first and last rows.
        userDeliverStates.clear();
        userDeliverStates.addAll(dataBean.getUserDeliverStates());
        adapter.notifyDataSetChanged();
    }

    private void showLocation(QueryInviteStateTreeResponse.DataBean.RecruitBean recruit) {

        // The company is joined with a " | " separator only when it has text. For example, city
        // CityA with company CoB gives "CityA | CoB", and with no company the result is just
        // "CityA".
        String company = TextUtils.isEmpty(recruit.getCompany()) ? "" : " | " + recruit.getCompany();
        String location = recruit.getCity() + company;
        tvLocation.setText(location);
    }
}
