package com.garviro.main.post.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.log.Logger;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.activity.applyrecord.RecommendResumeProgressActivity;
import com.garviro.main.me.entity.DeliverViewResponse;
import com.garviro.main.post.adapter.DegreeExperienceAdapter;
import com.garviro.main.post.adapter.ProjectExperienceAdapter;
import com.garviro.main.post.adapter.WorkExperienceAdapter;
import com.garviro.main.post.entity.UpdateReceiveResume;
import com.garviro.main.post.entity.ViewBalanceResponse;
import com.garviro.main.post.iview.ReceiveResumeDetailIView;
import com.garviro.main.post.presenter.ReceiveResumeDetailPresenter;
import com.garviro.rongim.sender.MessageSender;
import com.garviro.rongim.entity.From;
import com.garviro.rongim.entity.To;
import com.garviro.util.DensityUtil;
import com.garviro.util.FormatUtils;
import com.garviro.util.ImageLoader;
import com.garviro.util.TagViewUtils;
import com.garviro.util.UserPrefs;
import com.garviro.widget.AutoNextLineLinearlayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ReceiveResumeDetailActivity extends BaseActivity implements ReceiveResumeDetailIView, MessageSender.SendCallback {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.iv_head)
    ImageView ivHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_job_status)
    TextView tvJobStatus;
    @Bind(R.id.tv_experience)
    TextView tvExperience;
    @Bind(R.id.tv_degree)
    TextView tvDegree;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_short_intro)
    TextView tvShortIntro;
    @Bind(R.id.tv_expect)
    TextView tvExpect;
    @Bind(R.id.rlv_work)
    RecyclerView rlvWork;
    @Bind(R.id.rlv_degree)
    RecyclerView rlvDegree;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_state_label)
    TextView tvStateLabel;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_salary)
    TextView tvSalary;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.rl_bottom_all)
    RelativeLayout rlBottomAll;
    @Bind(R.id.rlv_project)
    RecyclerView rlvProject;
    @Bind(R.id.ll_interview_entry)
    LinearLayout llInterviewEntry;
    @Bind(R.id.ll_entry)
    LinearLayout llEntry;
    @Bind(R.id.btn_look)
    Button btnLook;
    @Bind(R.id.tv_invite_view)
    TextView tvInviteView;
    @Bind(R.id.ll_tag)
    AutoNextLineLinearlayout llTag;
    @Bind(R.id.ll_advantage)
    LinearLayout llAdvantage;
    @Bind(R.id.iv_sex)
    ImageView ivSex;

    private List<DeliverViewResponse.DataBean.EdusBean> eduList = new ArrayList<>();
    private List<DeliverViewResponse.DataBean.ExpsBean> expList = new ArrayList<>();
    private List<DeliverViewResponse.DataBean.ProjectsBean> projectList = new ArrayList<>();
    private WorkExperienceAdapter workAdapter;
    private DegreeExperienceAdapter degreeAdapter;
    private ProjectExperienceAdapter projectAdapter;

    private String userToken;

    private Integer jobRecruitId;
    private Integer accountId;

    private Integer resumeState;
    private String headPath;
    private String nickName;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseView createView() {
        return getIView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.resume);
        rlvDegree.setNestedScrollingEnabled(false);
        rlvWork.setNestedScrollingEnabled(false);
        rlvProject.setNestedScrollingEnabled(false);
        userToken = UserPrefs.getToken(this);
        com.vise.xsnow.event.BusManager.getBus().register(this);

        initAdapters();
        loadDetail();
    }

    private void loadDetail() {
        Intent intent = getIntent();
        if (intent != null) {
            resumeState = intent.getIntExtra("send_resume_state", -1);
            accountId = intent.getIntExtra("account_Id", -1);
            jobRecruitId = intent.getIntExtra("job_recruitId", -1);
        }
        ((ReceiveResumeDetailPresenter) getPresenter()).loadDeliverView(userToken, String.valueOf(jobRecruitId), String.valueOf(accountId));
    }

    private void updateStateView() {
        if (resumeState == null) {
            return;
        }
        switch (resumeState) {
            case 1:
                showInviteEntry();
                tvInviteView.setText(R.string.invite_view);
                tvStateLabel.setText("未看");
                tvStateLabel.setBackground(getResources().getDrawable(R.drawable.blue_solid_corner_2dp_shape));
                break;
            case 2:
                showInviteEntry();
                tvInviteView.setText(R.string.invite_view);
                tvStateLabel.setText("已看");
                tvStateLabel.setBackground(getResources().getDrawable(R.drawable.blue_solid_corner_2dp_shape));
                break;
            case 3:
                showLookButton();
                tvStateLabel.setText("拒面");
                tvStateLabel.setBackground(getResources().getDrawable(R.drawable.refuse_view_shape));
                break;
            case 4:
                showInviteEntry();
                tvInviteView.setText(R.string.invite_view_again);
                tvStateLabel.setText("邀请");
                tvStateLabel.setBackground(getResources().getDrawable(R.drawable.interview_shape));
                break;
            case 5:
                showHireEntry();
                tvStateLabel.setText("录取");
                tvStateLabel.setBackground(getResources().getDrawable(R.drawable.red_solid_corner_2dp_shape));
                break;
            case 8:
                showLookButton();
                tvStateLabel.setText("拒录");
                tvStateLabel.setBackground(getResources().getDrawable(R.drawable.refuse_view_shape));
                break;
            default:
                break;
        }
    }

    public ReceiveResumeDetailPresenter newPresenter() {
        return new ReceiveResumeDetailPresenter();
    }

    // 监听返回键
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_look, R.id.tv_chat, R.id.tv_entry_chat, R.id.tv_invite_entry, R.id.tv_entry_look_progress,
            R.id.iv_collect, R.id.tv_invite_view, R.id.tv_refuse, R.id.tv_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chat:
            case R.id.tv_entry_chat:
                openChat();
                break;
            case R.id.tv_refuse:
                if (resumeState == 1 || resumeState == 2) {
                    showConfirmDialog("确认拒绝面试？", "拒绝");
                } else {
                    showConfirmDialog("确认拒绝录用？", "拒绝");
                }
                break;
            case R.id.tv_invite_view: {
                Intent intent = new Intent(this, InterViewActivity.class);
                intent.putExtra("account_Id", accountId);
                intent.putExtra("job_recruitId", jobRecruitId);
                intent.putExtra("head_path", headPath);
                intent.putExtra("nick_name", nickName);
                startActivity(intent);
            }
            break;
            case R.id.btn_look:
            case R.id.tv_progress:
            case R.id.tv_entry_look_progress:
                openProgress();
                break;
            case R.id.tv_invite_entry:
                showConfirmDialog("确认录用？", "录用");
                break;
        }
    }

    private void openProgress() {
        Intent intent = new Intent(this, RecommendResumeProgressActivity.class);
        intent.putExtra("job_recruitId", jobRecruitId);
        intent.putExtra("account_Id", accountId);
        startActivity(intent);
    }

    private void openChat() {
        From from = new From(Integer.valueOf(UserPrefs.getAccountId(this)), UserPrefs.getHeadUrl(this), UserPrefs.getNickName(this));
        To to = new To(accountId, headPath, nickName);
        Bundle bundle = new Bundle();
        bundle.putParcelable("FROM", from);
        bundle.putParcelable("TO", to);
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, String.valueOf(accountId), nickName, bundle);
    }

    private void refuseResume() {
        if (resumeState == 1 || resumeState == 2) {
            ((ReceiveResumeDetailPresenter) getPresenter()).reportInappropriate(userToken, String.valueOf(jobRecruitId),
                    String.valueOf(accountId), "3");
        } else {
            ((ReceiveResumeDetailPresenter) getPresenter()).reportInappropriate(userToken, String.valueOf(jobRecruitId),
                    String.valueOf(accountId), "8");
        }
    }

    private void initAdapters() {
        View emptyView1 = LayoutInflater.from(this).inflate(R.layout.exps_empty_layout, null);
        View emptyView2 = LayoutInflater.from(this).inflate(R.layout.exps_empty_layout, null);
        View emptyView3 = LayoutInflater.from(this).inflate(R.layout.exps_empty_layout, null);

        workAdapter = new WorkExperienceAdapter(expList);
        workAdapter.setEmptyView(emptyView1);
        rlvWork.setLayoutManager(new LinearLayoutManager(this));
        rlvWork.setAdapter(workAdapter);

        degreeAdapter = new DegreeExperienceAdapter(eduList);
        degreeAdapter.setEmptyView(emptyView2);
        rlvDegree.setLayoutManager(new LinearLayoutManager(this));
        rlvDegree.setAdapter(degreeAdapter);

        projectAdapter = new ProjectExperienceAdapter(projectList);
        projectAdapter.setEmptyView(emptyView3);
        rlvProject.setLayoutManager(new LinearLayoutManager(this));
        rlvProject.setAdapter(projectAdapter);
    }

    @Override
    public void showBalance(ViewBalanceResponse.DataBean balance) {

    }

    @Override
    public void showDeliverView(DeliverViewResponse.DataBean deliver) {
        bindResume(deliver);
    }

    @Override
    public void showDeliverUpdate(DeliverViewResponse.DataBean deliver) {
        bindResume(deliver);
    }

    @Override
    public void onEmployInvited(int inviteId) {
        Toast.makeText(context, "邀请入职成功！", Toast.LENGTH_SHORT).show();
        com.vise.xsnow.event.BusManager.getBus().post(new UpdateReceiveResume());
        resumeState = 5;
        updateStateView();
        MessageSender messageSender = new MessageSender();
        messageSender.setListener(this);
        messageSender.send(this, "SHY:INVITEETRY",
                new To(accountId, headPath, nickName), "邀请入职", inviteId);
    }

    @Override
    public void onResumeRefused() {
        Toast.makeText(context, "拒绝成功！", Toast.LENGTH_SHORT).show();
        if (resumeState == 1 || resumeState == 2) {
            resumeState = 3;
        } else {
            resumeState = 8;
        }

        com.vise.xsnow.event.BusManager.getBus().post(new UpdateReceiveResume());
        updateStateView();
    }

    private void bindResume(DeliverViewResponse.DataBean deliver) {
        if ("男".equals(deliver.getGender())) {
            ivSex.setBackgroundResource(R.drawable.ico_nan);
        } else {
            ivSex.setBackgroundResource(R.drawable.ico_nv);
        }
        bindBasicInfo(deliver);

        nickName = deliver.getTitle();
        headPath = deliver.getIcon();
        eduList.clear();
        expList.clear();
        projectList.clear();
        eduList.addAll(deliver.getEdus());
        expList.addAll(deliver.getExps());
        projectList.addAll(deliver.getProjects());
        workAdapter.notifyDataSetChanged();
        degreeAdapter.notifyDataSetChanged();
        projectAdapter.notifyDataSetChanged();
    }

    private void bindBasicInfo(DeliverViewResponse.DataBean deliver) {
        ImageLoader.displayImageCropped(this, deliver.getIcon(),
                R.mipmap.default_head_circle, R.mipmap.default_head_circle,
                ivHeader);
        tvName.setText(TextUtils.isEmpty(deliver.getTitle()) ? "" : deliver.getTitle());
        tvJobStatus.setText(TextUtils.isEmpty(deliver.getWorkStateStr()) ? "" : deliver.getWorkStateStr());
        tvExperience.setText(deliver.getExp() != null ? deliver.getExp() + "年" : "");
        tvDegree.setText(TextUtils.isEmpty(deliver.getEduStr()) ? "" : deliver.getEduStr());
        tvAge.setText(deliver.getAge() != null ? (deliver.getAge() + "岁") : "");
        tvPhone.setText(TextUtils.isEmpty(deliver.getMobile()) ? "" : deliver.getMobile());
        tvShortIntro.setText(TextUtils.isEmpty(deliver.getAdvantage()) ? "" : deliver.getAdvantage());
        FormatUtils.setRangeText(tvSalary, deliver.getMinSalary(),
                deliver.getMaxSalary());
        tvLocation.setText(deliver.getCity() != null ? deliver.getCity().getRegion() : "");
        tvJob.setText(deliver.getRecruitType() != null ?
                deliver.getRecruitType().getTitle() : "");
        if (TextUtils.isEmpty(deliver.getWorkStateStr())) {
            tvJobStatus.setVisibility(View.GONE);
        } else {
            tvJobStatus.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(deliver.getAdvantage())) {
            llAdvantage.setVisibility(View.GONE);
        } else {
            llAdvantage.setVisibility(View.VISIBLE);
        }

        String sysTag = deliver.getSysTag();
        if (!TextUtils.isEmpty(sysTag)) {
            LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(this,16f));
            tagParams.setMargins(0, 0, DensityUtil.dp2px(this,5f), 0);
            String[] tags = sysTag.split(",");
            TagViewUtils.addColoredTags(this, llTag, tags, tagParams);
            llTag.setVisibility(View.VISIBLE);
        } else {
            llTag.setVisibility(View.GONE);
        }

        String industry = "";
        if (deliver.getMainIndustry() != null) {
            industry = deliver.getMainIndustry().getTitle();
        }
        if (deliver.getSubIndustry() != null) {
            String subIndustry = deliver.getSubIndustry().getTitle();
            industry = TextUtils.isEmpty(industry) ? subIndustry : industry + "/" + subIndustry;
        }
        tvExpect.setText(industry);

        updateStateView();
    }

    @com.vise.xsnow.event.Subscribe
    public void refreshState(UpdateReceiveResume updateReceiveResume) {
        if (updateReceiveResume.getState() != null) {
            resumeState = updateReceiveResume.getState();
            updateStateView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.vise.xsnow.event.BusManager.getBus().unregister(this);
    }

    @Override
    public void onMessageSent(Message message) {
        Logger.debug("====sendCustomMsgSuccess=====");
    }

    @Override
    public void onMessageFailed(Message message, RongIMClient.ErrorCode errorCode) {
        Logger.error("====sendCustomMsgError=====" + errorCode.getMessage());
    }

    private void showInviteEntry() {
        llEntry.setVisibility(View.GONE);
        btnLook.setVisibility(View.GONE);
        llInterviewEntry.setVisibility(View.VISIBLE);
    }

    private void showHireEntry() {
        btnLook.setVisibility(View.GONE);
        llInterviewEntry.setVisibility(View.GONE);
        llEntry.setVisibility(View.VISIBLE);
    }

    private void showLookButton() {
        llInterviewEntry.setVisibility(View.GONE);
        llEntry.setVisibility(View.GONE);
        btnLook.setVisibility(View.VISIBLE);
    }

    private void showConfirmDialog(String title, final String buttonText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_two_buttom_layout, null);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        tvTitle.setText("提示");
        tvContent.setText(title);
        tvConfirm.setText(buttonText);
        builder.setView(contentView);
        final AlertDialog dialog = builder.create();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (buttonText.equals("拒绝")) {
                    refuseResume();
                } else {
                    ((ReceiveResumeDetailPresenter) getPresenter()).inviteEmploy(userToken, String.valueOf(accountId), String.valueOf(jobRecruitId));
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        // * 获取窗口对象
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // * 设置对话框的大小
        lp.width = DensityUtil.dp2px(this, 240f);
        dialog.getWindow().setAttributes(lp);
    }

    public ReceiveResumeDetailIView getIView() {
        return this;
    }
}
