/*
 * Shows the detail of one sent resume: a job header above a vertical timeline of delivery steps,
 * where the adapter reports confirm taps back to this screen. initData takes the apply record
 * passed in the intent, fills the header directly from it, and asks the presenter for the steps
 * using the record's id. The presenter answers through showSentResumeDetails. onConfirm sends the
 * matching agree request, and onInviteAgreed reloads the steps. userToken and jobRecruitId are set
 * during onCreate and reused by every later request.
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
import com.garviro.main.me.adapter.SendResumeDetailAdapter;
import com.garviro.main.me.entity.applyrecord.ApplyRecordResponse;
import com.garviro.main.me.entity.applyrecord.SendDetailResponse;
import com.garviro.main.me.iview.SendResumeDetailIView;
import com.garviro.main.me.presenter.SendDetailPresenter;
import com.garviro.main.post.activity.JobDetailActivity;
import com.garviro.widget.TimeLineDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 投递详情
 */
public class SendResumeDetailActivity extends BaseActivity implements SendResumeDetailAdapter.OnConfirmListener, SendResumeDetailIView {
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
    @Bind(R.id.tv_view_date)
    TextView tvViewDate;
    private String userToken;
    /**
     * This list is handed to the adapter by reference, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<SendDetailResponse.DataBean> detailList = new ArrayList<>();
    private SendResumeDetailAdapter adapter;
    /**
     * Stays null when the intent carries no "send_resume_detail" extra. In that case no request is
     * made and the header is left unfilled.
     */
    private ApplyRecordResponse.DataBean.ResultBean applyRecord;
    /**
     * Holds the record's id in string form. It serves as the request key and as the job_recruitId
     * extra passed on when the job row is tapped.
     */
    private String jobRecruitId;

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
        return R.layout.activity_send_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.send_detail);
        initRecyclerView();
        userToken = UserPrefs.getToken(this);
        // Runs after the adapter and token exist, because the request it starts uses the token and
        // its answer fills the adapter's list.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            applyRecord = (ApplyRecordResponse.DataBean.ResultBean) intent.getSerializableExtra("send_resume_detail");
        }
        if (applyRecord != null) {
            // The id must be set before the request, and the later confirm calls send it too. The
            // header fields below come from the passed record, not from the response.
            jobRecruitId = String.valueOf(applyRecord.getId());
            ((SendDetailPresenter) getPresenter()).loadSendDetail(userToken, jobRecruitId);
            ImageLoader.displayImageTransformed(this, applyRecord.getIcon(), R.mipmap.default_head_square,
                    R.mipmap.default_head_square, 4, ivHeader);
            tvPost.setText(TextUtils.isEmpty(applyRecord.getTitle()) ? "" : applyRecord.getTitle());
            tvViewDate.setText(TextUtils.isEmpty(applyRecord.getDeliverTime()) ? "" : applyRecord.getDeliverTime());
            showLocation();
            FormatUtils.setRangeText(tvMoney, applyRecord.getMinSalary(), applyRecord.getMaxSalary());
        }
    }

    /**
     * The text after the city depends on the record's role: "agent" appends the agent name and
     * "enterprise" the company, each after " | " and only when non-empty. For example, role
     * enterprise with city CityA and company CoB gives "CityA | CoB". Any other role, including
     * null, leaves the whole text empty, city included.
     */
    private void showLocation() {
        String location = "";
        String accountRole = applyRecord.getAccountRole();
        if ("agent".equals(accountRole)) {
            String agent = TextUtils.isEmpty(applyRecord.getAgentName()) ? "" : " | " + applyRecord.getAgentName();
            location = applyRecord.getCity() + agent;
        } else if ("enterprise".equals(accountRole)) {
            String company = TextUtils.isEmpty(applyRecord.getCompany()) ? "" : " | " + applyRecord.getCompany();
            location = applyRecord.getCity() + company;
        }
        tvLocation.setText(location);
    }

    private void initRecyclerView() {
        adapter = new SendResumeDetailAdapter(detailList);
        // The listener is registered before the adapter is attached, so every confirm tap from a
        // row reaches onConfirm.
        adapter.setOnConfirmListener(this);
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
                        // Position 0 gets 1, the last position gets 2 and all others get 0. The
                        // last index is read from the adapter each time this is called, so it
                        // follows each refill.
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

    public SendDetailPresenter newPresenter() {
        return new SendDetailPresenter();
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
     * 展示投递详情
     *
     * @param data 数据
     */
    @Override
    public void showSentResumeDetails(List<SendDetailResponse.DataBean> data) {
        // Each call, including the reload after onInviteAgreed, discards the old steps before
        // adding the new ones.
        detailList.clear();
        detailList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * This repeats the initial detail request with the same token and job id to refresh the
     * timeline.
     */
    @Override
    public void onInviteAgreed() {
        ((SendDetailPresenter) getPresenter()).loadSendDetail(userToken, jobRecruitId);
    }

    /**
     * 确认合作或入职
     *
     * @param detailId 状态
     */
    @Override
    public void onConfirm(Integer detailId) {
        // Only step ids 4 and 6 start a request. Each is sent with "true" and the current job id,
        // and any other id is ignored.
        if (detailId == 4) {
            //确认合作
            ((SendDetailPresenter) getPresenter()).agreeInvite(userToken, jobRecruitId, "true");
        } else if (detailId == 6) {
            //确认入职
            ((SendDetailPresenter) getPresenter()).agreeInviteEmploy(userToken, jobRecruitId, "true");
        }
    }

    @OnClick(R.id.rl_job)
    public void onViewClicked() {
        Intent intent = new Intent(this, JobDetailActivity.class);
        // Both extras are put as strings, the company id under account_Id and the job id under
        // job_recruitId, so the receiving screen must read them as string extras.
        intent.putExtra("account_Id", String.valueOf(applyRecord.getCompanyId()));
        intent.putExtra("job_recruitId", jobRecruitId);
        startActivity(intent);
    }

    public SendResumeDetailIView asView() {
        return this;
    }
}
