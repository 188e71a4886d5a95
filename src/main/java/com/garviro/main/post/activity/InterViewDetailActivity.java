/*
 * Shows the detail screen for one of three notice kinds: an invitation to apply, an interview
 * invitation and an employment invitation. onCreate reads the login token, then setupByIntent
 * picks the kind from the "intent_type" extra, shows the matching buttons and panels and asks
 * InterViewDetailPresenter to load data. The presenter answers through showInviteInfo,
 * showInterViewDetail or showEmployInfo, which fill the text views with colored spans and store
 * companyId and recruitId. Clicks then use those stored ids for follow-up calls, and the success
 * callbacks close the screen after a short delay.
 */
package com.garviro.main.post.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.util.ImageLoader;
import com.garviro.util.UserPrefs;
import com.garviro.main.post.entity.InterViewDetailResponse;
import com.garviro.main.post.iview.InterViewDetailIView;
import com.garviro.main.post.presenter.InterViewDetailPresenter;

/**
 * 简介：面试邀请，邀请通知，入职邀请详情页
 */
public class InterViewDetailActivity extends BaseActivity implements InterViewDetailIView {

    /**
     * The view fields below are filled by the generated ViewBinder and must keep package access
     * and these types to match it.
     */
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_dear)
    TextView tvDear;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_contact_man)
    TextView tvContactMan;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.btn_send)
    Button btnSend;
    @Bind(R.id.iv_agent)
    ImageView ivAgent;
    @Bind(R.id.tv_agent_name)
    TextView tvAgentName;
    @Bind(R.id.tv_agent_job)
    TextView tvAgentJob;
    @Bind(R.id.rl_agent)
    RelativeLayout rlAgent;
    @Bind(R.id.btn_confirm_view)
    Button btnConfirmView;
    @Bind(R.id.btn_confirm_entry)
    Button btnConfirmEntry;
    @Bind(R.id.tv_deadLine)
    TextView tvDeadLine;
    /**
     * Login token read once in onCreate and passed to every presenter request.
     */
    private String token;
    private String intentType;
    /**
     * These three ids come from intent extras and stay -1 when an extra is absent; they are sent
     * to the presenter as strings, so a missing id goes out as "-1".
     */
    private int jobRecruitId;
    private int accountId;
    private int agentId;
    /**
     * companyId and recruitId are set only from server responses in the show* callbacks; until one
     * arrives they keep the int default 0.
     */
    private int companyId;
    private int recruitId;

    @Override
    public BasePresenter createPresenter() {
        // Presenter and view are built through newPresenter() and view(), which return a fresh
        // InterViewDetailPresenter and this activity; calls to getPresenter() are later cast back
        // to InterViewDetailPresenter.
        return newPresenter();
    }

    @Override
    public BaseView createView() {
        return view();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inter_view_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar's own title is blanked before it becomes the action bar, so only
        // toolbarTitle shows the heading.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        token = UserPrefs.getToken(this);
        // token must be set before this call because each branch in setupByIntent sends it with
        // its load request.
        setupByIntent();
    }


    /**
     * Configures the screen for one notice kind and starts the matching load. If intentType is
     * null, empty or not one of the three cases, no panel visibility is changed and nothing is
     * loaded; only the greeting line is set.
     */
    private void setupByIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            intentType = intent.getStringExtra("intent_type");
            jobRecruitId = intent.getIntExtra("job_recruitId", -1);
            accountId = intent.getIntExtra("account_Id", -1);
            agentId = intent.getIntExtra("agent_Id", -1);
        }
        if (!TextUtils.isEmpty(intentType)) {
            switch (intentType) {
                // Invitation to apply: shows the agent card and the send button, hides the detail
                // block and both confirm buttons, and loads with account, job and agent ids.
                case "SHY:INVITE":
                    //邀请通知
                    btnConfirmEntry.setVisibility(View.GONE);
                    btnConfirmView.setVisibility(View.GONE);
                    llDetail.setVisibility(View.GONE);
                    rlAgent.setVisibility(View.VISIBLE);
                    btnSend.setVisibility(View.VISIBLE);
                    toolbarTitle.setText("邀请");
                    tvTitle.setText("邀请通知");
                    ((InterViewDetailPresenter) getPresenter()).loadInviteInfo(token, String.valueOf(accountId), String.valueOf(jobRecruitId),
                            String.valueOf(agentId));
                    break;
                // Interview invitation: shows the detail block and the interview confirm button;
                // the load needs only the job id.
                case "SHY:INTERVIEW":
                    //面试邀请
                    rlAgent.setVisibility(View.GONE);
                    btnSend.setVisibility(View.GONE);
                    btnConfirmEntry.setVisibility(View.GONE);
                    btnConfirmView.setVisibility(View.VISIBLE);
                    llDetail.setVisibility(View.VISIBLE);
                    toolbarTitle.setText("面试邀请");
                    tvTitle.setText("面试邀请通知");
                    ((InterViewDetailPresenter) getPresenter()).loadInterViewDetail(token, String.valueOf(jobRecruitId));
                    break;
                // Employment invitation: same layout as the interview case but with the entry
                // confirm button; the result arrives in showEmployInfo.
                case "SHY:INVITEETRY":
                    //入职邀请
                    btnSend.setVisibility(View.GONE);
                    btnConfirmView.setVisibility(View.GONE);
                    rlAgent.setVisibility(View.GONE);
                    btnConfirmEntry.setVisibility(View.VISIBLE);
                    llDetail.setVisibility(View.VISIBLE);
                    toolbarTitle.setText("入职邀请");
                    tvTitle.setText("入职邀请通知");
                    ((InterViewDetailPresenter) getPresenter()).loadEmployInfo(token, String.valueOf(jobRecruitId));
                    break;
            }
        }
        // Runs for every intent type, including unknown ones.
        tvDear.setText("Dear，" + UserPrefs.getReallyName(this));
    }

    public InterViewDetailPresenter newPresenter() {
        return new InterViewDetailPresenter();
    }

    public InterViewDetailIView view() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up/back item; it just closes the screen.
        if (item.getItemId() == android.R.id.home) {//the actionBar's backMenu id
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One handler for the four clickable views, told apart by view id.
     */
    @OnClick({R.id.tv_content, R.id.btn_send, R.id.btn_confirm_view, R.id.btn_confirm_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_content:
                //职位详情
                Intent intent = new Intent(InterViewDetailActivity.this, JobDetailActivity.class);
                // Job detail is opened with recruitId and companyId taken from the loaded
                // response, not with the intent's ids, so a click before any response arrives
                // sends "0" for both.
                intent.putExtra("job_recruitId", String.valueOf(recruitId));
                intent.putExtra("account_Id", String.valueOf(companyId));
                intent.putExtra("agent_Id", String.valueOf(agentId));
                startActivity(intent);
                break;
            case R.id.btn_send:
                //投递简历
                ((InterViewDetailPresenter) getPresenter()).deliverResume(token, String.valueOf(jobRecruitId), String.valueOf(agentId));
                break;
            case R.id.btn_confirm_view:
                //同意面试
                ((InterViewDetailPresenter) getPresenter()).agreeInviteView(token, String.valueOf(recruitId), "true");
                break;
            case R.id.btn_confirm_entry:
                //同意入职
                ((InterViewDetailPresenter) getPresenter()).agreeInviteEmploy(token, String.valueOf(recruitId), "true");
                break;
        }
    }

    @Override
    public void showInviteInfo(InterViewDetailResponse.DataBean bean) {
        if (bean != null) {
            if (bean.getRecruit() != null) {
                String title = bean.getRecruit().getTitle();
                String company = bean.getRecruit().getCompany();
                companyId = bean.getRecruit().getCompanyId();
                recruitId = bean.getRecruit().getId();
                String hint = "您好，您非常适合" + company + "的" + title + "职位，十分高兴的推荐并邀请你投递简历到该公司！";
                SpannableString s = new SpannableString(hint);
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.Custom_blue));
                // The title starts after the 8-character greeting prefix, the company name and the
                // 1-character "的", so it spans company.length()+9 to that plus title.length();
                // with a 2-character company and 3-character title the blue span covers indices 11
                // to 14.
                s.setSpan(span, company.length() + 9, company.length() + 9 + title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvContent.setText(s);
                // A job already applied to gets a gray, non-clickable button; otherwise the blue
                // clickable one is restored, so the state always mirrors the latest response.
                if (bean.getRecruit().isDeliver()) {
                    btnSend.setBackground(getResources().getDrawable(R.drawable.sms_gray_corner_shape));
                    btnSend.setText("已投递简历");
                    btnSend.setClickable(false);
                } else {
                    btnSend.setBackground(getResources().getDrawable(R.drawable.blue_solid_corner_4dp_shape));
                    btnSend.setText("投递简历");
                    btnSend.setClickable(true);
                }
            }
            if (bean.getAgent() == null) {
                return;
            }
            ImageLoader.displayImageCropped(this, bean.getAgent().getIcon(), R.mipmap.default_head_circle, R.mipmap.default_head_circle, ivAgent);
            tvAgentName.setText(TextUtils.isEmpty(bean.getAgent().getTitle()) ? "" : bean.getAgent().getTitle());
            tvAgentJob.setText(TextUtils.isEmpty(bean.getAgent().getIntro()) ? "" : bean.getAgent().getIntro());
            // The intro line is hidden when empty, so the name does not sit above a blank row.
            if (TextUtils.isEmpty(bean.getAgent().getIntro())) {
                tvAgentJob.setVisibility(View.GONE);
            } else {
                tvAgentJob.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void showInterViewDetail(InterViewDetailResponse.DataBean model) {
        if (model == null) {
            return;
        }
        // An already agreed interview gets a gray, non-clickable button with the agreed label;
        // otherwise the blue clickable one.
        if (model.isAgree()) {
            btnConfirmView.setBackground(getResources().getDrawable(R.drawable.sms_gray_corner_shape));
            btnConfirmView.setText("已同意面试");
            btnConfirmView.setClickable(false);
        } else {
            btnConfirmView.setBackground(getResources().getDrawable(R.drawable.blue_solid_corner_4dp_shape));
            btnConfirmView.setText("同意面试");
            btnConfirmView.setClickable(true);
        }
        // job stays "" when the response has no recruit part, giving an empty highlight in the
        // lines below.
        String job = "";
        if (model.getEnterprise() != null) {
            companyId = model.getEnterprise().getId();
        }
        if (model.getRecruit() != null) {
            recruitId = model.getRecruit().getId();
            job = model.getRecruit().getTitle();
        }
        if (model.getInterview() == null) {
            return;
        }
        String content = "恭喜你，你非常适合我们公司" + job + "职位，十分高兴的邀请你参加面试，期待你的回复！";
        SpannableString s1 = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.Custom_blue));
        // The 13-character prefix before the job title fixes the span start; a 4-character title
        // is colored from index 13 to 17.
        s1.setSpan(span, 13, job.length() + 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(s1);

        String s = "面试岗位：" + job;
        SpannableString s2 = new SpannableString(s);
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.Custom_blue));
        // Every label prefix here is 5 characters, so each value starts at index 5; the job line
        // ends its span at the title's end, while the other lines color to the end of the string.
        s2.setSpan(span2, 5, job.length() + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvJob.setText(s2);
        SpannableString timeSpanStr = new SpannableString("面试时间：" + model.getInterview().getInterviewTime());
        ForegroundColorSpan span3 = new ForegroundColorSpan(getResources().getColor(R.color.Custom_4a));
        timeSpanStr.setSpan(span3, 5, timeSpanStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTime.setText(timeSpanStr);
        SpannableString contractManSpanStr = new SpannableString("联系人：" + model.getInterview().getContact());
        ForegroundColorSpan span4 = new ForegroundColorSpan(getResources().getColor(R.color.Custom_4a));
        // The contact label prefix is only 4 characters, so its span starts at 4.
        contractManSpanStr.setSpan(span4, 4, contractManSpanStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvContactMan.setText(contractManSpanStr);
        SpannableString phoneSpanStr = new SpannableString("联系电话：" + model.getInterview().getContactNumber());
        ForegroundColorSpan span5 = new ForegroundColorSpan(getResources().getColor(R.color.Custom_blue));
        phoneSpanStr.setSpan(span5, 5, phoneSpanStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvPhone.setText(phoneSpanStr);
        SpannableString addressSpanStr = new SpannableString("面试地址：" + model.getInterview().getInterviewAddr());
        ForegroundColorSpan span6 = new ForegroundColorSpan(getResources().getColor(R.color.Custom_4a));
        addressSpanStr.setSpan(span6, 5, addressSpanStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvAddress.setText(addressSpanStr);
    }


    @Override
    public void showEmployInfo(InterViewDetailResponse.DataBean model) {
        if (model == null) {
            return;
        }
        if (model.getEnterprise() != null) {
            companyId = model.getEnterprise().getId();
        }
        if (model.isAgree()) {
            btnConfirmEntry.setBackground(getResources().getDrawable(R.drawable.sms_gray_corner_shape));
            btnConfirmEntry.setText("已同意入职");
            btnConfirmEntry.setClickable(false);
        } else {
            btnConfirmEntry.setBackground(getResources().getDrawable(R.drawable.blue_solid_corner_4dp_shape));
            btnConfirmEntry.setText("同意入职");
            btnConfirmEntry.setClickable(true);
        }
        if (model.getRecruit() == null) {
            return;
        }
        recruitId = model.getRecruit().getId();
        String job = model.getRecruit().getTitle();
        String content = "恭喜你，你非常适合我们公司" + job + "职位，十分高兴的邀请你入职，期待你的回复！";
        SpannableString s1 = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.Custom_blue));
        // Same 13-character prefix as the interview message, so the job title is colored from
        // index 13.
        s1.setSpan(span, 13, job.length() + 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(s1);
        String jobStr = "入职岗位：" + job;
        SpannableString s2 = new SpannableString(jobStr);
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.Custom_blue));
        s2.setSpan(span2, 5, job.length() + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvJob.setText(s2);
        // Employment notices have no time or contact person, so those two rows are hidden; the
        // address row is reused for the company name.
        tvTime.setVisibility(View.GONE);
        tvContactMan.setVisibility(View.GONE);
        SpannableString addressSpanStr = new SpannableString("公司名称：" + model.getRecruit().getCompany());
        ForegroundColorSpan span6 = new ForegroundColorSpan(getResources().getColor(R.color.Custom_4a));
        addressSpanStr.setSpan(span6, 5, addressSpanStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvAddress.setText(addressSpanStr);
        String cancelTime = model.getExpireDate();
        // The expiry row is shown only when an expiry date is present; otherwise it keeps the
        // visibility it has from the layout.
        if (!TextUtils.isEmpty(cancelTime)) {
            SpannableString timeSpan = new SpannableString("过期时间：" + cancelTime);
            ForegroundColorSpan span7 = new ForegroundColorSpan(getResources().getColor(R.color.Custom_4a));
            timeSpan.setSpan(span7, 5, timeSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvDeadLine.setText(timeSpan);
            tvDeadLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResumeDelivered() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "投递简历成功！", Toast.LENGTH_SHORT).show();
                finish();
            }
        }, 500);
    }

    @Override
    public void onInviteAgreed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();
                finish();
            }
        }, 500);
    }
}
