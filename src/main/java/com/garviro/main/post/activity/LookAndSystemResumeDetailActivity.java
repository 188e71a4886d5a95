/*
 * Shows one job seeker's resume to a recruiter and handles paying to view it. onCreate reads the
 * account id from the intent and asks the presenter for the resume. The presenter answers through
 * showDeliverView or showDeliverUpdate, which fill the header fields and the work, education and
 * project lists; fillViews then requests the viewing balance. showBalance stores the counts and,
 * together with hasPayView from the resume, chooses between the invite bar and the free-view or
 * ten-free overlays. The contact buttons open a confirm dialog that either calls payView or opens
 * the purchase screen, and a bus event after a purchase reloads everything.
 */
package com.garviro.main.post.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.DensityUtil;
import com.garviro.util.ImageLoader;
import com.garviro.util.TagViewUtils;
import com.garviro.util.FormatUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.activity.trade.BuyServiceActivity;
import com.garviro.main.me.entity.DeliverViewResponse;
import com.garviro.main.me.entity.UpdateBuyOkEntity;
import com.garviro.main.post.adapter.DegreeExperienceAdapter;
import com.garviro.main.post.adapter.ProjectExperienceAdapter;
import com.garviro.main.post.adapter.WorkExperienceAdapter;
import com.garviro.main.post.entity.ViewBalanceResponse;
import com.garviro.main.post.iview.ReceiveResumeDetailIView;
import com.garviro.main.post.presenter.ReceiveResumeDetailPresenter;
import com.garviro.rongim.entity.From;
import com.garviro.rongim.entity.To;
import com.garviro.widget.AutoNextLineLinearlayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class LookAndSystemResumeDetailActivity extends BaseActivity implements ReceiveResumeDetailIView {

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
    @Bind(R.id.btn_contact)
    Button btnContact;
    @Bind(R.id.rlv_project)
    RecyclerView rlvProject;
    @Bind(R.id.ll_invite)
    LinearLayout llInvite;
    @Bind(R.id.ll_tag)
    AutoNextLineLinearlayout llTag;
    @Bind(R.id.ll_advantage)
    LinearLayout llAdvantage;
    @Bind(R.id.rl_ten_free)
    RelativeLayout rlTenFree;
    @Bind(R.id.rl_free)
    RelativeLayout rlFree;
    @Bind(R.id.ll_bottom_free)
    LinearLayout llBottomFree;
    @Bind(R.id.ll_ten_bottom_free)
    LinearLayout llTenBottomFree;
    @Bind(R.id.tv_free)
    TextView tvFree;
    @Bind(R.id.tv_all_resume)
    TextView tvAllResume;
    @Bind(R.id.tv_ten_free)
    TextView tvTenFree;
    private WorkExperienceAdapter workAdapter;
    private DegreeExperienceAdapter degreeAdapter;
    private ProjectExperienceAdapter projectAdapter;

    /**
     * Both ids come from the launching intent and are -1 when the extra is missing. They are
     * passed on to the chat, pay and interview-invite calls.
     */
    private Integer accountId;
    private Integer jobRecruitId;

    /**
     * User token read from preferences and passed to every presenter request.
     */
    private String token;
    /**
     * Filled by showBalance. resumeCount and freeCount are the remaining counts, and freeView
     * means viewing needs no deduction. contactResume and showFreeState read all three, so they
     * rely on the balance having already arrived.
     */
    private Integer resumeCount;
    private int freeCount;
    /**
     * Set at the end of fillViews from the resume. When true, this resume is already paid for and
     * the invite bar is shown.
     */
    private boolean hasPayView;
    private boolean freeView;
    /**
     * Chat and invite targets, copied from the resume's title and icon in bindResumeData. They
     * stay null until the first resume arrives.
     */
    private String nickName;
    private String headPath;

    /**
     * Backing lists handed to the three adapters. They are cleared and refilled in place and never
     * replaced, so the adapters always see the current data.
     */
    private List<DeliverViewResponse.DataBean.EdusBean> eduList = new ArrayList<>();
    private List<DeliverViewResponse.DataBean.ExpsBean>expList = new ArrayList<>();
    private List<DeliverViewResponse.DataBean.ProjectsBean>projectList = new ArrayList<>();

    @Override
    public BaseView createView() {
        return getReceiveResumeView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.resume);
        // Turns off nested scrolling for the three lists, so they do not dispatch nested scroll
        // events to a scrolling parent.
        rlvDegree.setNestedScrollingEnabled(false);
        rlvWork.setNestedScrollingEnabled(false);
        rlvProject.setNestedScrollingEnabled(false);

        token = UserPrefs.getToken(this);
        // This registration is paired with the unregister in onDestroy. refreshSubjectDetail
        // receives purchase events only while the screen is registered.
        com.vise.xsnow.event.BusManager.getBus().register(this);
        // The adapters must exist before loadResumeDetail runs, because the resume callback calls
        // notifyDataSetChanged on them.
        initAdapters();
        loadResumeDetail();
    }

    /**
     * Reads both ids and then requests the resume of accountId. The reply arrives in
     * showDeliverView or showDeliverUpdate.
     */
    private void loadResumeDetail(){
        Intent intent = getIntent();
        if (intent != null){
            accountId = intent.getIntExtra("account_Id" ,-1);
            jobRecruitId = intent.getIntExtra("job_recruitId" ,-1);
        }
        ((ReceiveResumeDetailPresenter) getPresenter()).loadMixView(token ,"" ,String.valueOf(accountId));
    }

    /**
     * 根据是否已付费查看刷新界面
     */
    private void applyViewState(){
        // Called only from showBalance, so hasPayView must already hold the value fillViews set
        // from the resume. A paid resume hides both overlays and shows the invite bar instead of
        // the contact buttons. An unpaid one leaves the choice to showFreeState, which decides
        // from the balance.
        if (hasPayView){
            //已经查看过简历
            rlTenFree.setVisibility(View.GONE);
            rlFree.setVisibility(View.GONE);
            showInviteState();
        }else {
            //没有查看过
            showFreeState();
        }
    }

    public ReceiveResumeDetailPresenter createPresenter() {
        return new ReceiveResumeDetailPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen.
        if (item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.iv_collect, R.id.btn_contact, R.id.tv_chat, R.id.tv_invite, R.id.btn_ten_see,
            R.id.btn_free, R.id.tv_contact, R.id.tv_ten_contact})
    public void onViewClicked(View view) {
        // All the clickable ids share this handler. The three contact ids (btn_contact,
        // tv_contact, tv_ten_contact) all run the same pay flow. btn_ten_see and btn_free only
        // hide their overlay and leave the bottom bars visible.
        switch (view.getId()) {
            case R.id.btn_contact:
                contactResume();
                break;
            case R.id.tv_chat:
                startChat();
                break;
            case R.id.tv_invite:
                // Uses the same extra keys this screen reads, so the invite screen gets both ids
                // plus the avatar and name from the loaded resume.
                Intent intent = new Intent(this ,InterViewActivity.class);
                intent.putExtra("account_Id" ,accountId);
                intent.putExtra("job_recruitId" ,jobRecruitId);
                intent.putExtra("head_path" ,headPath);
                intent.putExtra("nick_name" ,nickName);
                startActivity(intent);
                break;
            case R.id.btn_ten_see:
                rlTenFree.setVisibility(View.GONE);
                break;
            case R.id.btn_free:
                rlFree.setVisibility(View.GONE);
                break;
            case R.id.tv_contact:
                contactResume();
                break;
            case R.id.tv_ten_contact:
                contactResume();
                break;
        }
    }

    /**
     * When freeView is true, it pays straight away without a dialog. Otherwise, any remaining free
     * or paid count opens a dialog that deducts one count on confirm; for example, freeCount 0
     * with resumeCount 3 still gives the "minus" dialog. When both counts are zero, the dialog
     * offers to buy a package instead.
     */
    private void contactResume(){
        if (!freeView){
            if (freeCount > 0){
                showConfirmDialog("获取简历将会扣减您一次简历次数，是否确认？" ,"minus");
            }else if (resumeCount > 0){
                showConfirmDialog("获取简历将会扣减您一次简历次数，是否确认？" ,"minus");
            }else {
                showConfirmDialog("您的简历套餐次数不足，请购买简历套餐后再试" ,"buy");
            }
        }else {
            ((ReceiveResumeDetailPresenter) getPresenter()).payView(token ,"" ,String.valueOf(accountId));
        }
    }

    /**
     * Starts a private chat whose target id is accountId as a string and whose title is the
     * resume's name. FROM carries the signed-in user's id, avatar and name from preferences, and
     * TO carries the resume owner's.
     */
    private void startChat(){
        From from = new From(UserPrefs.getAccountId(this), UserPrefs.getHeadUrl(this), UserPrefs.getNickName(this));
        To to = new To(accountId, headPath, nickName);
        Bundle extras = new Bundle();
        extras.putParcelable("FROM", from);
        extras.putParcelable("TO", to);
        RongIM.getInstance().startConversation(LookAndSystemResumeDetailActivity.this, Conversation.ConversationType.PRIVATE,
                String.valueOf(accountId), nickName, extras);
    }

    /**
     * Each list gets its own inflated empty view, because a View can have only one parent.
     * Inflating with a null root drops the root layout parameters of exps_empty_layout.
     */
    private void initAdapters(){
        View expsWorkEmptyView = LayoutInflater.from(this).inflate(R.layout.exps_empty_layout , null);
        View expsDegreeEmptyView = LayoutInflater.from(this).inflate(R.layout.exps_empty_layout , null);
        View expsProjectEmptyView = LayoutInflater.from(this).inflate(R.layout.exps_empty_layout , null);

        workAdapter = new WorkExperienceAdapter(expList);
        workAdapter.setEmptyView(expsWorkEmptyView);
        rlvWork.setLayoutManager(new LinearLayoutManager(this));
        rlvWork.setAdapter(workAdapter);

        degreeAdapter = new DegreeExperienceAdapter(eduList);
        degreeAdapter.setEmptyView(expsDegreeEmptyView);
        rlvDegree.setLayoutManager(new LinearLayoutManager(this));
        rlvDegree.setAdapter(degreeAdapter);

        projectAdapter = new ProjectExperienceAdapter(projectList);
        projectAdapter.setEmptyView(expsProjectEmptyView);
        rlvProject.setLayoutManager(new LinearLayoutManager(this));
        rlvProject.setAdapter(projectAdapter);
    }

    /**
     * The first load and the update callback both rebuild the screen in the same way.
     */
    @Override
    public void showDeliverView(DeliverViewResponse.DataBean dataBean) {
        bindResumeData(dataBean);
    }

    @Override
    public void showDeliverUpdate(DeliverViewResponse.DataBean dataBean) {
        bindResumeData(dataBean);
    }

    /**
     * Stores the balance and then recomputes the overlays. For example, count 20, freeCount 3 and
     * freeView false on an unpaid resume show the ten-free overlay with "20份" and "3份".
     */
    @Override
    public void showBalance(ViewBalanceResponse.DataBean dataBean) {
        resumeCount = dataBean.getCount();
        freeCount = dataBean.getFreeCount();
        freeView = dataBean.isFreeView();
        //根据返回结果判定显示状态 并刷新界面
        applyViewState();
    }

    /**
     * fillViews runs first, so the balance request goes out before nickName, headPath and the
     * lists are updated. Each list is cleared before addAll, so a repeated load replaces the
     * entries instead of appending to them.
     */
    private void bindResumeData(DeliverViewResponse.DataBean dataBean){
        fillViews(dataBean);
        nickName = dataBean.getTitle();
        headPath = dataBean.getIcon();
        eduList.clear();
        expList.clear();
        projectList.clear();
        eduList.addAll(dataBean.getEdus());
        expList.addAll(dataBean.getExps());
        projectList.addAll(dataBean.getProjects());
        workAdapter.notifyDataSetChanged();
        degreeAdapter.notifyDataSetChanged();
        projectAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the balance on every resume load, because choosing the overlay needs both results.
     * Null or empty text becomes "", and experience and age get their unit suffixes; for example,
     * exp 3 gives "3年" and age 28 gives "28岁".
     */
    private void fillViews(DeliverViewResponse.DataBean dataBean){
        ((ReceiveResumeDetailPresenter) getPresenter()).loadViewBalance(token);
        ImageLoader.displayImageCropped(this ,dataBean.getIcon() ,R.mipmap.default_head_circle
                ,R.mipmap.default_head_circle ,ivHeader);
        tvName.setText(TextUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle());
        tvJobStatus.setText(TextUtils.isEmpty(dataBean.getWorkStateStr()) ? "" : dataBean.getWorkStateStr());
        tvExperience.setText(dataBean.getExp() != null ? dataBean.getExp() + "年" : "");
        tvDegree.setText(TextUtils.isEmpty(dataBean.getEduStr()) ? "" : dataBean.getEduStr());
        tvAge.setText(dataBean.getAge() != null ? dataBean.getAge() + "岁" : "");
        tvPhone.setText(TextUtils.isEmpty(dataBean.getMobile()) ? "" : dataBean.getMobile());
        tvShortIntro.setText(TextUtils.isEmpty(dataBean.getAdvantage()) ? "" : dataBean.getAdvantage());
        FormatUtils.setRangeText(tvSalary ,dataBean.getMinSalary() ,dataBean.getMaxSalary());
        tvLocation.setText(dataBean.getCity() != null ? dataBean.getCity().getRegion() : "");
        tvJob.setText(dataBean.getRecruitType() != null ? dataBean.getRecruitType().getTitle() : "");
        // The job status and self-introduction blocks are hidden when their text is empty, so no
        // blank row is left.
        if (TextUtils.isEmpty(dataBean.getWorkStateStr())){
            tvJobStatus.setVisibility(View.GONE);
        }else {
            tvJobStatus.setVisibility(View.VISIBLE);
        }
        //自我介绍
        if (TextUtils.isEmpty(dataBean.getAdvantage())){
            llAdvantage.setVisibility(View.GONE);
        }else {
            llAdvantage.setVisibility(View.VISIBLE);
        }
        //个人标签
        String sysTag = dataBean.getSysTag();
        // Tags arrive as one comma-separated string; for example, "a,b" gives two tags. Each tag
        // is drawn 16dp high with a 5dp right margin.
        if (!TextUtils.isEmpty(sysTag)){
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT ,
                    DensityUtil.dp2px(this, 16));
            lp.setMargins(0 ,0 ,DensityUtil.dp2px(this, 5) ,0);
            String[] tagArr = sysTag.split(",");
            TagViewUtils.addColoredTags(this ,llTag ,tagArr ,lp);
            llTag.setVisibility(View.VISIBLE);
        }else {
            llTag.setVisibility(View.GONE);
        }

        //行业类型
        String mainIndustry = "";//主行业
        String subIndustry = ""; //子行业
        // Main and sub industry are joined as "main/sub". With only a sub-industry the text starts
        // with "/", and with neither the text is empty.
        if (dataBean.getMainIndustry() != null){
            mainIndustry = dataBean.getMainIndustry().getTitle();
        }
        if (dataBean.getSubIndustry() != null){
            subIndustry = mainIndustry + "/" + dataBean.getSubIndustry().getTitle();
        }
        tvExpect.setText(dataBean.getSubIndustry() != null ? subIndustry : mainIndustry);
        // Assigned last here, but read only by applyViewState, which runs after showBalance.
        hasPayView = dataBean.isHasPayView();
    }

    /**
     * The type "buy" labels the confirm button for purchase and opens BuyServiceActivity. Any
     * other type confirms and calls payView for accountId. Cancel only dismisses the dialog.
     */
    private void showConfirmDialog(String content ,final String type){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_two_button_layout , null);
        TextView btnCancel = (TextView) dialogLayout.findViewById(R.id.tv_cancel);
        TextView btnSure = (TextView) dialogLayout.findViewById(R.id.tv_confirm);
        TextView tvContent = (TextView) dialogLayout.findViewById(R.id.tv_content);
        tvContent.setText(content);
        if (type.equals("buy")){
            btnSure.setText("去购买");
        }else {
            btnSure.setText("确定");
        }
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (type.equals("buy")){
                    Intent intent = new Intent(LookAndSystemResumeDetailActivity.this ,BuyServiceActivity.class);
                    startActivity(intent);
                }else {
                    ((ReceiveResumeDetailPresenter) getPresenter()).payView(token ,"" ,String.valueOf(accountId));
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The width is set after show(), so the dialog's own window setup during show does not
        // replace the 280dp width.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DensityUtil.dp2px(this ,280);
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the destroyed screen no longer receives purchase
        // events.
        com.vise.xsnow.event.BusManager.getBus().unregister(this);
    }

    /**
     * 只能查看10份简历或者还未查看简历
     */
    private void showFreeState(){
        // Reached only when the resume is unpaid. freeView shows the free overlay and its bottom
        // bar. Otherwise a positive freeCount shows the ten-free overlay filled with both counts.
        // With neither, the overlays and the invite bar are hidden and the plain contact button is
        // shown.
        if (freeView) {
            rlFree.setVisibility(View.VISIBLE);
            llBottomFree.setVisibility(View.VISIBLE);
        }else if (freeCount > 0) {
            tvAllResume.setText(resumeCount + "份");
            tvTenFree.setText(freeCount + "份");
            rlTenFree.setVisibility(View.VISIBLE);
            llTenBottomFree.setVisibility(View.VISIBLE);
        }else {
            rlTenFree.setVisibility(View.GONE);
            rlFree.setVisibility(View.GONE);
            llInvite.setVisibility(View.GONE);
            btnContact.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 已经查看过 显示邀请面试view
     */
    private void showInviteState(){
        // Hides every contact and pay entry point, so only the invite bar remains.
        llBottomFree.setVisibility(View.GONE);
        llTenBottomFree.setVisibility(View.GONE);
        btnContact.setVisibility(View.GONE);
        llInvite.setVisibility(View.VISIBLE);
    }

    /**
     * 购买简历返回结果 刷新结果
     */
    @com.vise.xsnow.event.Subscribe
    public void refreshSubjectDetail(UpdateBuyOkEntity event){
        ((ReceiveResumeDetailPresenter) getPresenter()).loadMixView(token ,"" ,String.valueOf(accountId));
    }

    @Override
    public void onResumeRefused() {

    }

    @Override
    public void onEmployInvited(int inviteId) {

    }

    /**
     * Returns this activity as the view interface, which createView hands back.
     */
    public ReceiveResumeDetailIView getReceiveResumeView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_resume_detail;
    }
}
