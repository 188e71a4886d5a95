/*
 * Shows one posted job to the company that owns it and lets it share, edit, close or reopen the
 * job. onCreate reads the job id, account id and an edit entity from the intent, then asks the
 * presenter for the job. The presenter's callback showJobDetail fills the views, copies loaded
 * values into the edit entity and then requests the account info. That callback, showAccountInfo,
 * fills the company row and reads the stored jobDetail, so the two loads must finish in this
 * order. Reopening a job in "AGENT" mode first collects a pay password. After a successful open or
 * close, a message is shown, a list-refresh event is posted and the screen finishes.
 */
package com.garviro.main.me.activity.postjob;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.ImageLoader;
import com.garviro.util.FormatUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.entity.EdtJobDetailEntity;
import com.garviro.main.me.entity.JobDetailResponse;
import com.garviro.main.me.entity.UpdateJobListEntity;
import com.garviro.main.me.iview.CompanyJobDetailIView;
import com.garviro.main.me.presenter.CompanyJobDetailPresenter;
import com.garviro.main.post.entity.AccountInfoResponse;
import com.garviro.widget.PayPasswordDialog;
import com.garviro.widget.ShareDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyJobDetailActivity extends BaseActivity
        implements CompanyJobDetailIView, PayPasswordDialog.PayDialogListener {

    @Bind(R.id.tv_out1)
    TextView tvOut1;
    @Bind(R.id.tv_publish)
    TextView tvPublish;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_job_name)
    TextView tvJobName;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.ll_job_sign)
    LinearLayout llJobSign;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_head)
    ImageView ivHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ll_sign)
    LinearLayout llSign;
    @Bind(R.id.rl_company)
    RelativeLayout rlCompany;
    @Bind(R.id.tv_job_describe)
    TextView tvJobDescribe;
    @Bind(R.id.tv_title2)
    TextView tvTitle2;
    @Bind(R.id.fly_skill)
    TagFlowLayout flySkill;
    @Bind(R.id.ll_edt)
    LinearLayout llEdt;
    @Bind(R.id.tv_bit)
    TextView tvBit;
    @Bind(R.id.rl_bit)
    RelativeLayout rlBit;
    @Bind(R.id.tv_hot_count)
    TextView tvHotCount;

    private String accountId;
    private String userToken;
    private String recruitId;
    private String tags;
    /**
     * The last job shown; the share click and showAccountInfo read it, and it stays null until
     * showJobDetail runs.
     */
    private JobDetailResponse.DataBean jobDetail;
    private List<String> skills = new ArrayList<>();
    private List<String> jobSigns = new ArrayList<>();
    /**
     * One params object is shared by every sign label in both rows: wrap content, with a 16 px
     * right margin set in onCreate.
     */
    private LinearLayout.LayoutParams signLayoutParams;
    private List<String> companySigns = new ArrayList<>();
    /**
     * Comes from the caller and is forwarded to the edit screen; showJobDetail overwrites its age,
     * mobile, industry, location and description with the loaded values.
     */
    private EdtJobDetailEntity edtJobDetail;
    /**
     * Job mode from the server, or an empty string when it is absent; "AGENT" sends the publish
     * click through the pay-password path.
     */
    private String mode;
    /**
     * Amount as an int, 0 when null; it is passed to the pay dialog as text, for example 50
     * becomes "50".
     */
    private int amount;
    private PayPasswordDialog payDialog;
    private ShareDialog shareDialog;
    /**
     * Set either by the dialog callback or by onActivityResult, and forwarded to openAgentRecruit.
     */
    private String password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_job_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must be available once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.job_detail);
        userToken = UserPrefs.getToken(this);
        tvTitle2.setText(R.string.gift);

        Intent intent = getIntent();
        // With no intent, recruitId stays null, and that null is what loadJobDetail receives.
        if (intent != null) {
            recruitId = intent.getStringExtra("job_recruitId");
            accountId = intent.getStringExtra("account_Id");
            edtJobDetail = (EdtJobDetailEntity) intent.getSerializableExtra("job_edt_detail");
        }
        signLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        signLayoutParams.setMargins(0, 0, 16, 0);
        ((CompanyJobDetailPresenter) getPresenter()).loadJobDetail(userToken, recruitId);
    }

    /**
     * Every call site casts getPresenter to this type, so this method must keep returning a
     * CompanyJobDetailPresenter.
     */
    public CompanyJobDetailPresenter createPresenter() {
        return new CompanyJobDetailPresenter();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; all other menu items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public BaseView createView() {
        // Hands the base class this activity as the view that the presenter calls back.
        return getView();
    }

    public CompanyJobDetailIView getView() {
        return this;
    }

    @OnClick({R.id.img_share, R.id.tv_edt_job, R.id.tv_out1, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                // Share reads the stored jobDetail, so it depends on showJobDetail having run; the
                // account id comes from saved preferences, not from the intent.
                shareDialog = new ShareDialog(this, jobDetail.getTitle(), jobDetail.getDescription(),
                        String.valueOf(UserPrefs.getAccountId(this)), jobDetail.getId());
                shareDialog.show();
                break;
            case R.id.tv_edt_job:
                // Edit opens AddNewJobActivity with the same entity that showJobDetail filled in.
                Intent intent = new Intent(this, AddNewJobActivity.class);
                intent.putExtra("job_edt_detail", edtJobDetail);
                startActivity(intent);
                break;
            case R.id.tv_out1:
                ((CompanyJobDetailPresenter) getPresenter()).closeRecruit(userToken, recruitId);
                break;
            case R.id.tv_publish:
                // Any mode other than "AGENT", including the empty string used when the server
                // sends none, reopens directly. In "AGENT" mode the dialog collects a password,
                // and onPasswordEntered sends it with openAgentRecruit.
                if (!"AGENT".equals(mode)) {
                    ((CompanyJobDetailPresenter) getPresenter()).openRecruit(userToken, recruitId);
                } else {
                    payDialog = new PayPasswordDialog(CompanyJobDetailActivity.this, String.valueOf(amount), "create_job", "", true);
                    payDialog.setOnPayDialogListener(CompanyJobDetailActivity.this);
                    payDialog.show();
                }
                break;
        }
    }

    @Override
    public void showJobDetail(JobDetailResponse.DataBean detail) {
        // Stored first because showAccountInfo, which is triggered at the end of this method,
        // reads the mobile from it.
        jobDetail = detail;
        // The list is reused across calls, so clearing it keeps signs from piling up when the
        // detail is shown again.
        jobSigns.clear();

        FormatUtils.setRangeText(tvMoney, detail.getMinSalary(), detail.getMaxSalary());

        mode = TextUtils.isEmpty(detail.getMode()) ? "" : detail.getMode();
        amount = detail.getAmount() == null ? 0 : detail.getAmount().intValue();

        // Ages arrive as strings and a null becomes 0; for example, min null and max "35" give 0
        // and 35.
        edtJobDetail.setMaxAge(Integer.parseInt(detail.getMaxAge() == null ? "0" : detail.getMaxAge()));
        edtJobDetail.setMinAge(Integer.parseInt(detail.getMinAge() == null ? "0" : detail.getMinAge()));
        edtJobDetail.setMobile(detail.getMobile() == null ? "" : detail.getMobile());
        edtJobDetail.setIndustryId(detail.getRecruitType().getId());
        edtJobDetail.setSubIndustry(detail.getRecruitType().getTitle());
        edtJobDetail.setLocationDetail(detail.getRecruitLocation().getDetail());
        edtJobDetail.setLocationId(detail.getRecruitLocation().getId());
        edtJobDetail.setJobDescribe(detail.getDescription());

        // showJobSigns picks each icon by index, so the order is city, experience, education, then
        // the age range. The age range, for example "18~35", is added only when both ends are
        // present.
        jobSigns.add(detail.getRecruitLocation().getCity());
        jobSigns.add(detail.getExpStr());
        jobSigns.add(detail.getEduStr());
        if (detail.getMinAge() != null && detail.getMaxAge() != null) {
            jobSigns.add(detail.getMinAge() + "~" + detail.getMaxAge());
        }
        showJobSigns(jobSigns);
        // The id from the response replaces the one from the intent, so later close, open and
        // agent calls use the server's id.
        if (detail.getId() != null) {
            recruitId = String.valueOf(detail.getId());
        }
        tvJobName.setText(TextUtils.isEmpty(detail.getTitle()) ? "" : detail.getTitle());
        tvTime.setText(TextUtils.isEmpty(detail.getGmtModified()) ? "" : detail.getGmtModified());
        tvJobDescribe.setText(TextUtils.isEmpty(detail.getDescription()) ? "" : detail.getDescription());

        showStatusButtons(detail.getState());
        showBitInfo(detail);

        // Tags are a comma-separated string; skills are rebuilt only when it is non-empty, so an
        // empty value leaves the flow layout unchanged.
        tags = TextUtils.isEmpty(detail.getTags()) ? "" : detail.getTags();
        if (!TextUtils.isEmpty(tags)) {
            showSkills();
        }

        ((CompanyJobDetailPresenter) getPresenter()).loadAccountInfo(userToken, accountId);
    }

    private void showBitInfo(JobDetailResponse.DataBean detail) {
        // Only "AGENT" jobs show rlBit, with the amount in tvBit and the count in tvHotCount, each
        // shown as "0" when null.
        if (!TextUtils.isEmpty(detail.getMode()) && detail.getMode().equals("AGENT")) {
            tvBit.setText(detail.getAmount() == null ? "0" : String.valueOf(detail.getAmount()));
            tvHotCount.setText(detail.getCount() == null ? "0" : String.valueOf(detail.getCount()));
            rlBit.setVisibility(View.VISIBLE);
        } else {
            rlBit.setVisibility(View.GONE);
        }
    }

    private void showStatusButtons(String state) {

        // OPEN shows close and share and hides publish. CLOSE shows publish and hides close but
        // leaves share as it was. An empty or any other state changes nothing.
        if (!TextUtils.isEmpty(state)) {
            if (state.equals("OPEN")) {
                tvOut1.setVisibility(View.VISIBLE);
                tvPublish.setVisibility(View.GONE);
                imgShare.setVisibility(View.VISIBLE);
            } else if (state.equals("CLOSE")) {
                tvOut1.setVisibility(View.GONE);
                tvPublish.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showAccountInfo(AccountInfoResponse.DataBean dataBean) {
        // The default circle image is used both as the placeholder and when loading fails.
        ImageLoader.displayImageCropped(this, dataBean.getEnterpriseInfo().getIcon(),
                R.mipmap.default_head_circle, R.mipmap.default_head_circle, ivHeader);
        tvName.setText(dataBean.getEnterpriseInfo().getTitle());

        companySigns.clear();
        companySigns.add(dataBean.getEnterpriseInfo().getNatureStr());
        companySigns.add(dataBean.getEnterpriseInfo().getScaleStr());
        // The mobile comes from jobDetail, not from the account. Because showCompanySigns skips
        // empty entries, a missing nature, scale or mobile leaves no blank tag.
        companySigns.add(jobDetail.getMobile());
        showCompanySigns(companySigns);
    }

    @Override
    public void onRecruitOpened() {
        showSubmitSuccess();
    }

    @Override
    public void onRecruitClosed() {
        showSubmitSuccess();
    }

    private void showSubmitSuccess() {
        Toast.makeText(context, "\u63d0\u4ea4\u6210\u529f\uff01", Toast.LENGTH_SHORT).show();
        // The Handler binds to the calling thread's looper, so this runs on a thread that has one;
        // the event and the finish happen 500 ms after the toast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // notify the job list to refresh, then leave
                com.vise.xsnow.event.BusManager.getBus().post(new UpdateJobListEntity());
                CompanyJobDetailActivity.this.finish();
            }
        }, 500L);
    }

    private void showSkills() {
        skills.clear();
        // split drops trailing empty pieces but keeps inner ones; for example, "a,,b," gives a, an
        // empty tag, and b.
        String[] tagSkill = tags.split(",");
        for (int i = 0; i < tagSkill.length; i++) {
            skills.add(tagSkill[i]);
        }
        // A new adapter replaces the old one on each call, and it reads skills by position, so
        // skills must not change while the adapter is in use.
        flySkill.setAdapter(new TagAdapter<String>(skills) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The item is inflated with flySkill as the parent but not attached, so its layout
                // params fit the flow layout, which adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(CompanyJobDetailActivity.this).inflate(R.layout.item_txt_job_detail_skill_layout,
                        flySkill, false);
                tv.setText(skills.get(position));

                return tv;
            }
        });

    }

    //招聘方签标签
    private void showCompanySigns(List<String> companySigns) {
        // Old tags are removed first so that repeated calls do not duplicate them.
        llSign.removeAllViews();
        for (int i = 0; i < companySigns.size(); i++) {
            if (!TextUtils.isEmpty(companySigns.get(i))) {
                TextView tvSign1 = new TextView(this);
                tvSign1.setText(companySigns.get(i));
                tvSign1.setTextColor(getResources().getColor(R.color.grey_hex_9b));
                tvSign1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tvSign1.setPadding(10, 0, 10, 0);
                tvSign1.setLayoutParams(signLayoutParams);
                tvSign1.setBackground(getResources().getDrawable(R.drawable.bg_color_solid_shape));

                llSign.addView(tvSign1);
            }
        }

        // The row is made visible even when every entry was empty and no tag was added.
        llSign.setVisibility(View.VISIBLE);
    }

    //职位标签
    private void showJobSigns(List<String> jobSigns) {
        llJobSign.removeAllViews();
        // Unlike company signs, empty entries are not skipped, so a null experience or education
        // still gets an icon with no text.
        for (int i = 0; i < jobSigns.size(); i++) {
            TextView tvSign1 = new TextView(this);
            tvSign1.setText(jobSigns.get(i));
            tvSign1.setTextColor(getResources().getColor(R.color.grey_hex_9b));
            tvSign1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvSign1.setPadding(10, 0, 10, 0);
            tvSign1.setLayoutParams(signLayoutParams);
            // The index picks the icon: 0 location, 1 experience, 2 degree, and index 3 or later
            // ico_nianling.
            Drawable imgDrawable = getResources().getDrawable(R.mipmap.location_job_detail);
            if (i == 0) {
                imgDrawable = getResources().getDrawable(R.mipmap.location_job_detail);
            } else if (i == 1) {
                imgDrawable = getResources().getDrawable(R.mipmap.experience_limit);
            } else if (i == 2) {
                imgDrawable = getResources().getDrawable(R.mipmap.degree);
            } else {
                imgDrawable = getResources().getDrawable(R.drawable.ico_nianling);
            }
            // 这一步必须要做,否则不会显示.
            imgDrawable.setBounds(0, 0, imgDrawable.getMinimumWidth(),
                    imgDrawable.getMinimumHeight());
            // The icon sits to the left of the text, with 8 px between them.
            tvSign1.setCompoundDrawablePadding(8);
            tvSign1.setCompoundDrawables(imgDrawable, null, null, null);
            llJobSign.addView(tvSign1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and result code must both be 1001 and data must be present; the
        // password then goes to openAgentRecruit, as it does from onPasswordEntered.
        if (requestCode == 1001 && resultCode == 1001 && null != data) {
            password = data.getStringExtra("pass_word");
            ((CompanyJobDetailPresenter) getPresenter()).openAgentRecruit(userToken, recruitId, password);
        }
    }

    /**
     * The dialog's success and failure callbacks do nothing here; success is handled through the
     * presenter's onRecruitOpened.
     */
    @Override
    public void onPaySuccess() {

    }

    @Override
    public void onPayFailed() {

    }

    @Override
    public void onPasswordEntered(String pwd) {
        // payDialog is null only if publish was never clicked in "AGENT" mode; otherwise it is
        // dismissed before the request is sent.
        if (null != payDialog) {
            payDialog.dismiss();
        }
        password = pwd;
        ((CompanyJobDetailPresenter) getPresenter()).openAgentRecruit(userToken, recruitId, password);
    }
}
