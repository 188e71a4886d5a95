/*
 * Shows one job posting and lets the viewer act on it according to the role stored in UserPrefs.
 * onCreate reads the token, role and intent extras and asks JobDetailPresenter for the posting;
 * when it arrives through showJobDetail, the views are filled and the employer account is
 * requested so showCompanyInfo can fill the company block. Clicks arrive in onViewClicked and
 * either call the presenter (send resume, collect or uncollect) or open other screens using
 * recruitId, accountId or the loaded posting. jobDetail and collected are the state shared between
 * these callbacks, and each UpdateJobDetailEntity posted on the event bus reloads the whole
 * posting.
 */
package com.garviro.main.post.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.FormatUtils;
import com.garviro.util.ImageLoader;
import com.garviro.util.TimeUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.entity.JobDetailResponse;
import com.garviro.main.post.entity.AccountInfoResponse;
import com.garviro.main.post.entity.UpdateJobDetailEntity;
import com.garviro.main.post.iview.JobDetailIView;
import com.garviro.main.post.presenter.JobDetailPresenter;
import com.garviro.widget.ShareDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class JobDetailActivity extends BaseActivity implements JobDetailIView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.fly_skill)
    TagFlowLayout flySkill;
    @Bind(R.id.tv_company_describe)
    TextView tvCompanyDescribe;
    @Bind(R.id.btn_send)
    Button btnSend;
    @Bind(R.id.tv_job_describe)
    TextView tvJobDescribe;
    @Bind(R.id.ll_job_sign)
    LinearLayout llJobSign;
    @Bind(R.id.tv_job_name)
    TextView tvJobName;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_head)
    ImageView ivHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_hot_count)
    TextView tvHotCount;
    @Bind(R.id.ll_recommend)
    LinearLayout llRecommend;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_bit)
    TextView tvBit;
    @Bind(R.id.rl_bit)
    RelativeLayout rlBit;
    @Bind(R.id.img_progress)
    ImageView imgProgress;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;

    private String userToken;//用户token
    private String userRole;//用户身份
    private String recruitId;//招聘id
    private String accountId;//企业主id

    /**
     * Pieces of tagsText rebuilt by showSkillTags; its adapter reads them by position, so the list
     * must match the adapter's count.
     */
    private List<String> skillTags = new ArrayList<>();
    private String tagsText;//职位技能标签
    /**
     * Shared by every sign tag view; created in initData, so showSignTags relies on initData
     * having run first.
     */
    private LinearLayout.LayoutParams tagLayoutParams;
    /**
     * Rebuilt on each showJobDetail; the index of an entry picks its icon in showSignTags, so the
     * order location, experience, education, age matters.
     */
    private List<String> signTags = new ArrayList<>();
    /**
     * Mirrors the server's collect state; it decides whether a tap on the collect icon adds or
     * deletes, and changes only in showJobDetail, onJobCollected and onJobUncollected.
     */
    private boolean collected = false;
    private String companyName;
    private String companyIcon;
    /**
     * Stays null until the first showJobDetail, and share and recommend taps do nothing until
     * then.
     */
    private JobDetailResponse.DataBean jobDetail;
    private AccountInfoResponse.DataBean accountInfo;
    /**
     * initData overwrites this with the agent_Id extra, which getStringExtra returns as null when
     * the intent lacks it.
     */
    private String agentId = "";
    private ShareDialog shareDialog;

    /**
     * Every getPresenter cast in this class relies on the presenter being a JobDetailPresenter.
     */
    public JobDetailPresenter createPresenter() {
        return new JobDetailPresenter();
    }

    /**
     * The activity itself serves as the view that the presenter reports back to.
     */
    @Override
    public BaseView createView() {
        return getView();
    }

    public JobDetailIView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iv_share.setVisibility(View.VISIBLE);
        initToolbar(toolbar, toolbarTitle, R.string.job_detail);
        // Paired with the unregister in onDestroy; while registered, each UpdateJobDetailEntity
        // posted calls refreshJobDetail.
        com.vise.xsnow.event.BusManager.getBus().register(this);
        // initData must run first: it fills userToken and recruitId, which loadJobDetail sends.
        initData();
        loadJobDetail();
    }

    /**
     * Sends the current token and recruitId; showJobDetail may replace recruitId with the
     * posting's own id, so later reloads send that value.
     */
    private void loadJobDetail() {
        ((JobDetailPresenter) getPresenter()).loadJobDetail(userToken, recruitId);
    }

    private void initData() {
        userToken = UserPrefs.getToken(this);
        userRole = UserPrefs.getUserType(this);
        // Only the role "agent" shows the recommend block; any other value hides it.
        if (userRole.equals("agent")) {
            llRecommend.setVisibility(View.VISIBLE);
        } else {
            llRecommend.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        // recruitId, accountId and agentId come only from these extras; a missing extra leaves the
        // field null.
        if (intent != null) {
            recruitId = intent.getStringExtra("job_recruitId");
            accountId = intent.getStringExtra("account_Id");
            agentId = intent.getStringExtra("agent_Id");
        }
        tagLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so each sign tag gets a 16 px gap on its right.
        tagLayoutParams.setMargins(0, 0, 16, 0);
    }

    /**
     * These ids match the nine listeners set in the binder; each click lands here and is told
     * apart by id.
     */
    @OnClick({R.id.btn_send, R.id.iv_collect, R.id.iv_report, R.id.rl_company, R.id.tv_recommend_all, R.id.tv_recommend_my_talent, R.id.ll_address, R.id.img_progress, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                ((JobDetailPresenter) getPresenter()).deliverResume(userToken, recruitId, agentId);
                break;
            case R.id.iv_collect:
                // The request type follows the last confirmed state; the flag flips only in
                // onJobCollected or onJobUncollected.
                if (!collected) {
                    ((JobDetailPresenter) getPresenter()).addCollect(userToken, recruitId);
                } else {
                    ((JobDetailPresenter) getPresenter()).deleteCollect(userToken, recruitId);
                }
                break;
            case R.id.iv_report:
                // The report screen is opened without any extras.
                startActivity(new Intent(this, ReportActivity.class));
                break;
            case R.id.rl_company:
                // Passes accountId from the starting intent, not from the loaded posting.
                Intent intent = new Intent(this, CompanyDetailActivity.class);
                intent.putExtra("account_Id", accountId);
                startActivity(intent);
                break;
            case R.id.tv_recommend_all:
                startChooseTalent(true);
                break;
            case R.id.tv_recommend_my_talent:
                startChooseTalent(false);
                break;
            case R.id.img_progress:
                Intent intentProgress = new Intent(this, ResumeProgressListActivity.class);
                intentProgress.putExtra("job_recruitId", recruitId);
                startActivity(intentProgress);
                break;
            case R.id.iv_share:
                // Sharing needs the title, description and id of the posting, so it waits for the
                // first load.
                if (jobDetail == null) {
                    break;
                }
                shareDialog = new ShareDialog(this, jobDetail.getTitle(), jobDetail.getDescription(),
                        accountId, jobDetail.getId());
                shareDialog.show();
                break;
        }
    }

    /**
     * isAll is true for the recommend-all link and false for my-talent; the posting's id and
     * recruit type id go along with the flag.
     */
    private void startChooseTalent(boolean isAll) {
        if (jobDetail == null) {
            return;
        }
        Intent intent = new Intent(this, ChooseTalentActivity.class);
        intent.putExtra("job_recruitId", jobDetail.getId());
        intent.putExtra("job_type", jobDetail.getRecruitType().getId());
        intent.putExtra("recommend_type", isAll);
        startActivity(intent);
    }

    /**
     * The toolbar's home button closes this screen; other items go to the base handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showJobDetail(JobDetailResponse.DataBean bean) {
        this.jobDetail = bean;
        // Cleared so a reload replaces the previous tags instead of appending to them.
        signTags.clear();
        collected = bean.isCollect();
        updateCollectIcon();
        FormatUtils.setRangeText(tvMoney, bean.getMinSalary(), bean.getMaxSalary());
        // The location slot is always added, as "" when the posting has no location, so
        // showSignTags can skip it while later tags keep their icons; e.g. no location, experience
        // A, education B gives ["", A, B], and A at index 1 gets the experience icon.
        signTags.add(bean.getRecruitLocation() == null ? "" : bean.getRecruitLocation().getCity());
        signTags.add(bean.getExpStr());
        signTags.add(bean.getEduStr());
        // The age range is added only when both bounds exist, e.g. 18 and 35 give "18~35" at index
        // 3, which gets the age icon.
        if (bean.getMinAge() != null && bean.getMaxAge() != null) {
            signTags.add(bean.getMinAge() + "~" + bean.getMaxAge());
        }
        showSignTags(signTags);
        // From here recruitId is the posting's own id, used by later requests and the progress
        // screen.
        if (bean.getId() != null) {
            recruitId = String.valueOf(bean.getId());
        }
        tvJobName.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        tvTime.setText(TextUtils.isEmpty(bean.getGmtModified()) ? "" : TimeUtils.formatRelativeTime(bean.getGmtModified()) + "发布");
        tvJobDescribe.setText(TextUtils.isEmpty(bean.getDescription()) ? "" : bean.getDescription());
        // When the posting has no tags, showSkillTags is not called and the flow layout keeps
        // whatever adapter it had.
        tagsText = TextUtils.isEmpty(bean.getTags()) ? "" : bean.getTags();
        if (!TextUtils.isEmpty(tagsText)) {
            showSkillTags();
        }
        // Users see the send button; a posting already delivered to gets the grey background and
        // stops taking clicks.
        if ("user".equals(userRole)) {
            showSendButton();
            if (bean.isDeliver()) {
                btnSend.setBackground(getResources().getDrawable(R.drawable.sms_gray_corner_shape));
                btnSend.setText("已发送简历");
                btnSend.setClickable(false);
            } else {
                btnSend.setClickable(true);
            }
        }
        // Agents never see the send button; the progress icon shows only when the posting says
        // they have invited someone. Other roles leave both views as the layout set them.
        if ("agent".equals(userRole)) {
            setInvitedState(bean.isHasInvited());
        }
        showAddress(bean.getRecruitLocation());
        showBitInfo(bean);
        ((JobDetailPresenter) getPresenter()).loadAccountInfo(userToken, accountId);
    }

    /**
     * Reads the role from UserPrefs again rather than userRole. The bid block stays hidden for
     * "user" and shows for other roles only in "AGENT" mode, with a null count or price shown as
     * "0".
     */
    private void showBitInfo(JobDetailResponse.DataBean bean) {
        if (UserPrefs.getUserType(this).equals("user")) {
            rlBit.setVisibility(View.GONE);
        } else {
            if (bean.getMode().equals("AGENT")) {
                tvHotCount.setText(bean.getCount() == null ? "0" : String.valueOf(bean.getCount()));
                tvBit.setText(bean.getPrice() == null ? "0" : String.valueOf(bean.getPrice()));
                rlBit.setVisibility(View.VISIBLE);
            } else {
                rlBit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示三级地址
     */
    private void showAddress(JobDetailResponse.DataBean.RecruitLocationBean bean) {
        // A null location leaves the previous address text. Non-empty parts are joined without
        // separators, e.g. province P, city C, district D and detail X give "PCDX".
        if (bean != null) {
            String addressResult = "";
            if (!TextUtils.isEmpty(bean.getProvince())) {
                addressResult = bean.getProvince();
            }
            if (!TextUtils.isEmpty(bean.getCity())) {
                addressResult = addressResult + bean.getCity();
            }
            if (!TextUtils.isEmpty(bean.getDistrict())) {
                addressResult = addressResult + bean.getDistrict();
            }
            if (!TextUtils.isEmpty(bean.getDetail())) {
                addressResult = addressResult + bean.getDetail();
            }
            tvAddress.setText(addressResult);
        }
    }

    /**
     * Hides the send button for agents and shows the progress icon only when invited.
     */
    private void setInvitedState(boolean isInvited) {
        btnSend.setVisibility(View.GONE);
        imgProgress.setVisibility(isInvited ? View.VISIBLE : View.GONE);
    }

    /**
     * Used for users: the progress icon is hidden and the send button shown.
     */
    private void showSendButton() {
        imgProgress.setVisibility(View.GONE);
        btnSend.setVisibility(View.VISIBLE);
    }

    /**
     * Reads jobDetail's mobile, so it relies on showJobDetail having stored the posting before it
     * requested this account info.
     */
    @Override
    public void showCompanyInfo(AccountInfoResponse.DataBean bean) {
        accountInfo = bean;
        companyIcon = bean.getEnterpriseInfo().getIcon();
        companyName = bean.getEnterpriseInfo().getTitle();
        ImageLoader.displayImageCropped(this, companyIcon, R.mipmap.default_head_circle, R.mipmap.default_head_circle, ivHeader);
        tvName.setText(companyName);
        tvCompanyDescribe.setText(bean.getEnterpriseInfo().getIntro());

        tvMobile.setText(jobDetail.getMobile());
    }

    /**
     * Puts the button into the same sent state that showJobDetail uses for an already delivered
     * posting, so a second send is not possible.
     */
    @Override
    public void onResumeDelivered() {
        Toast.makeText(context, "发送成功！", Toast.LENGTH_SHORT).show();
        btnSend.setBackground(getResources().getDrawable(R.drawable.sms_gray_corner_shape));
        btnSend.setText("已发送简历");
        btnSend.setClickable(false);
    }

    /**
     * Sets the flag so the next collect tap sends a delete.
     */
    @Override
    public void onJobCollected() {
        Toast.makeText(context, "收藏成功！", Toast.LENGTH_SHORT).show();
        collected = true;
        ivCollect.setImageResource(R.mipmap.collect_select);
    }

    /**
     * Clears the flag so the next collect tap sends an add.
     */
    @Override
    public void onJobUncollected() {
        Toast.makeText(context, "取消成功！", Toast.LENGTH_SHORT).show();
        collected = false;
        ivCollect.setImageResource(R.mipmap.collection_null);
    }

    /**
     * Removes the old views first, then adds one text view per non-empty tag. The icon follows the
     * index: 0 location, 1 experience, 2 education, anything higher age.
     */
    private void showSignTags(List<String> tags) {
        llJobSign.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            if (TextUtils.isEmpty(tags.get(i))) {
                continue;
            }
            TextView textView = new TextView(this);
            textView.setText(tags.get(i));
            textView.setTextColor(getResources().getColor(R.color.grey_hex_9b));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setPadding(10, 0, 10, 0);
            textView.setLayoutParams(tagLayoutParams);
            Drawable drawable = getResources().getDrawable(R.mipmap.location_job_detail);
            if (i == 0) {
                drawable = getResources().getDrawable(R.mipmap.location_job_detail);
            } else if (i == 1) {
                drawable = getResources().getDrawable(R.mipmap.experience_limit);
            } else if (i == 2) {
                drawable = getResources().getDrawable(R.mipmap.degree);
            } else {
                drawable = getResources().getDrawable(R.drawable.ico_nianling);
            }
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawablePadding(8);
            textView.setCompoundDrawables(drawable, null, null, null);
            llJobSign.addView(textView);
        }
    }

    /**
     * Sets the icon from collected when a posting loads.
     */
    private void updateCollectIcon() {
        if (collected) {
            ivCollect.setImageResource(R.mipmap.collect_select);
        } else {
            ivCollect.setImageResource(R.mipmap.collect_null_black);
        }
    }

    /**
     * Splits tagsText on commas without trimming, e.g. "Java,Android" gives two tags, while "Java,
     * Android" keeps a leading space on the second.
     */
    private void showSkillTags() {
        skillTags.clear();
        String[] array = tagsText.split(",");
        for (int i = 0; i < array.length; i++) {
            skillTags.add(array[i]);
        }
        // A new adapter replaces the old one on each call; each tag view is inflated without being
        // attached to the flow layout.
        flySkill.setAdapter(new TagAdapter<String>(skillTags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(JobDetailActivity.this)
                        .inflate(R.layout.item_txt_job_detail_skill_layout, flySkill, false);
                textView.setText(skillTags.get(position));
                return textView;
            }
        });
    }

    /**
     * The entity's content is ignored; any such event reloads the posting with the current token
     * and recruitId.
     */
    @com.vise.xsnow.event.Subscribe
    public void refreshJobDetail(UpdateJobDetailEntity entity) {
        loadJobDetail();
    }

    /**
     * Ends the bus registration made in onCreate, so events no longer reach this activity after it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.vise.xsnow.event.BusManager.getBus().unregister(this);
    }
}
