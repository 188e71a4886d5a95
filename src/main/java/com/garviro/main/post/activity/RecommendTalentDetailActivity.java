/*
 * Shows one job seeker's resume to a recruiter for one job and lets the recruiter chat, spend a
 * resume credit to see contact details, add the person and invite them to apply. onCreate prepares
 * the three experience lists and asks the presenter for the detail, using ids from the intent. The
 * reply, through showTalentDetail or showTalentUpdate, goes to bindDetail, which fills the views,
 * refills the lists and requests the credit balance. showTalentBalance then picks the bottom bar,
 * using canChoose and hasPayView from the detail together with the balance. Adding runs as a
 * chain: addTalent, onTalentAdded, recommendTalent, onTalentInvited, sendInviteMessage, and
 * finally onMessageSent, which posts an event and closes the screen.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.util.DensityUtil;
import com.garviro.util.ImageLoader;
import com.garviro.util.TagViewUtils;
import com.garviro.util.FormatUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.activity.trade.BuyServiceActivity;
import com.garviro.main.me.entity.DeliverViewResponse;
import com.garviro.main.me.entity.UpdateBuyOkEntity;
import com.garviro.main.me.entity.UpdateTalentsListEntity;
import com.garviro.main.post.adapter.DegreeExperienceAdapter;
import com.garviro.main.post.adapter.ProjectExperienceAdapter;
import com.garviro.main.post.adapter.WorkExperienceAdapter;
import com.garviro.main.post.entity.ViewBalanceResponse;
import com.garviro.main.post.iview.RecommendTalentDetailIView;
import com.garviro.main.post.presenter.RecommendTalentDetailPresenter;
import com.garviro.rongim.sender.MessageSender;
import com.garviro.rongim.entity.From;
import com.garviro.rongim.entity.To;
import com.garviro.widget.AutoNextLineLinearlayout;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As RecommendTalentDetailIView it receives the presenter's results, and as SendCallback it
 * receives the outcome of the invite chat message.
 */
public class RecommendTalentDetailActivity extends BaseActivity implements RecommendTalentDetailIView, MessageSender.SendCallback {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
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
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_salary)
    TextView tvSalary;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.ll_tag)
    AutoNextLineLinearlayout llTag;

    @Bind(R.id.ll_advantage)
    LinearLayout llAdvantage;

    @Bind(R.id.rl_ten_free)
    RelativeLayout rlTenFree;
    @Bind(R.id.rl_free)
    RelativeLayout rlFree;

    @Bind(R.id.btn_chat)
    Button btnChat;
    @Bind(R.id.btn_contact)
    Button btnContact;
    @Bind(R.id.rlv_project)
    RecyclerView rlvProject;
    @Bind(R.id.tv_phone)
    TextView tvPhone;

    @Bind(R.id.ll_add)
    LinearLayout llAdd;
    @Bind(R.id.ll_recommend)
    LinearLayout llRecommend;
    @Bind(R.id.tv_all_resume)
    TextView tvAllResume;
    @Bind(R.id.tv_ten_free)
    TextView tvTenFree;
    @Bind(R.id.ll_bottom_free)
    LinearLayout llBottomFree;
    @Bind(R.id.ll_ten_bottom_free)
    LinearLayout llTenBottomFree;


    private WorkExperienceAdapter workAdapter;
    private DegreeExperienceAdapter degreeAdapter;
    private ProjectExperienceAdapter projectAdapter;
    /**
     * These three lists are the same objects handed to the adapters in initAdapters. bindDetail
     * refills them in place, because assigning a new list would leave each adapter showing the old
     * one.
     */
    private List<DeliverViewResponse.DataBean.EdusBean> eduList = new ArrayList<>();
    private List<DeliverViewResponse.DataBean.ExpsBean> expList = new ArrayList<>();
    private List<DeliverViewResponse.DataBean.ProjectsBean> projectList = new ArrayList<>();
    /**
     * Read once in onCreate and sent with every presenter request.
     */
    private String token;
    /**
     * Both ids come from the intent, with -1 when the extra is absent, and are sent as strings, so
     * a missing extra reaches the server as "-1".
     */
    private Integer accountId;
    private Integer recruitId;
    /**
     * Cached from the last detail as the chat and invite recipient's name and avatar; both stay
     * null until the first detail arrives.
     */
    private String title;
    private String headIcon;
    /**
     * canChoose, hasPayView and hasAddTalent come from the detail, while freeView, resumeCount and
     * freeResumeCount come from the balance; updateBottomView reads all six.
     */
    private boolean hasAddTalent;
    private boolean canChoose;
    private boolean hasPayView;
    private boolean freeView;
    private Integer resumeCount;
    private int freeResumeCount;

    @Override
    public BaseView createView() {
        // The activity is its own view, through getDetailView.
        return getDetailView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar,toolbarTitle, R.string.talents_detail);
        // Paired with the BusManager.getBus().unregister(this) call in onDestroy.
        BusManager.getBus().register(this);
        // Turning off nested scrolling keeps the three lists from scrolling on their own inside
        // the page.
        rlvDegree.setNestedScrollingEnabled(false);
        rlvWork.setNestedScrollingEnabled(false);
        rlvProject.setNestedScrollingEnabled(false);
        token = UserPrefs.getToken(this);
        // Must run before loadTalentDetail, because the reply's bindDetail calls
        // notifyDataSetChanged on these adapters.
        initAdapters();
        loadTalentDetail();

    }

    private void loadTalentDetail() {
        Intent intent = getIntent();
        // With no intent nothing is requested and the views stay empty.
        if (intent != null) {
            accountId = intent.getIntExtra("account_Id",-1);
            recruitId = intent.getIntExtra("job_recruitId",-1);
            ((RecommendTalentDetailPresenter) getPresenter()).loadMixView(token,String.valueOf(recruitId),String.valueOf(accountId));
        }
    }

    private void initAdapters() {
        // Each list gets its own inflated empty view, since an Android view can have only one
        // parent.
        View workEmptyView = LayoutInflater.from(this).inflate(R.layout.exps_empty_layout,null);
        View degreeEmptyView = LayoutInflater.from(this).inflate(R.layout.exps_empty_layout,null);
        View projectEmptyView = LayoutInflater.from(this).inflate(R.layout.exps_empty_layout,null);

        workAdapter = new WorkExperienceAdapter(expList);
        workAdapter.setEmptyView(workEmptyView);
        rlvWork.setLayoutManager(new LinearLayoutManager(this));
        rlvWork.setAdapter(workAdapter);

        degreeAdapter = new DegreeExperienceAdapter(eduList);
        degreeAdapter.setEmptyView(degreeEmptyView);
        rlvDegree.setLayoutManager(new LinearLayoutManager(this));
        rlvDegree.setAdapter(degreeAdapter);

        projectAdapter = new ProjectExperienceAdapter(projectList);
        projectAdapter.setEmptyView(projectEmptyView);
        rlvProject.setLayoutManager(new LinearLayoutManager(this));
        rlvProject.setAdapter(projectAdapter);
    }


    public RecommendTalentDetailPresenter createPresenter() {
        return new RecommendTalentDetailPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_talent_detail;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, which just closes this screen.
        if (item.getItemId() == android.R.id.home){
            finish();
            return true;
        }else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 获取查看详情视图
     */
    public RecommendTalentDetailIView getDetailView() {
        return this;
    }

    @OnClick({R.id.btn_chat, R.id.btn_contact, R.id.tv_add,R.id.tv_recommend,R.id.tv_contact,R.id.tv_chat,R.id.tv_chat1,R.id.btn_free,R.id.tv_ten_contact,R.id.btn_ten_see})
    public void onViewClicked(View view) {
        // Three chat ids go to startChat and three contact ids go to onContactClicked, while
        // btn_free and btn_ten_see only hide their own panel.
        switch (view.getId()) {
            case R.id.btn_chat:
            case R.id.tv_chat:
            case R.id.tv_chat1:
                startChat();
                break;
            case R.id.btn_contact:
            case R.id.tv_contact:
            case R.id.tv_ten_contact:
                onContactClicked();
                break;
            case R.id.btn_free:
                // Closing a panel changes no other state, and the bottom bar stays as it was.
                rlFree.setVisibility(View.GONE);
                break;
            case R.id.btn_ten_see:
                rlTenFree.setVisibility(View.GONE);
                break;
            case R.id.tv_add:
                addTalent();
                break;
            case R.id.tv_recommend:
                recommendTalent();
                break;
        }
    }

    /**
     * Invites this single account to recruitId. It runs after the talent is added to the pool,
     * through onTalentAdded, and also from tv_recommend.
     */
    private void recommendTalent() {
        // The body has this shape: recruitId 12 and accountId 34 give
        // {"recruitId":12,"accountIds":[34]}.
        JSONObject jsonObj = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            jsonObj.put("recruitId", recruitId);
            jsonArray.put(accountId);
            jsonObj.put("accountIds", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray.length() == 0) {
            Toast.makeText(context, "请选择人才！", Toast.LENGTH_SHORT).show();
            return;
        }
        // A successful invite comes back through onTalentInvited.
        String info = jsonObj.toString();
        ((RecommendTalentDetailPresenter) getPresenter()).inviteRecruit(token,info);
    }

    private void addTalent() {
        // The body looks like {"accountIds":[34],"mobile":…,"title":…}. mobile and title are read
        // back from the text views bindDetailViews filled, so they are empty if this runs before
        // the detail arrives. Success comes back through onTalentAdded.
        JSONObject jsonObj = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(accountId);
            jsonObj.put("accountIds", jsonArray);
            jsonObj.put("mobile", tvPhone.getText().toString());
            jsonObj.put("title", tvName.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String info = jsonObj.toString();
        ((RecommendTalentDetailPresenter) getPresenter()).addTalent(token, info);
    }

    private void startChat() {
        // The sender is the signed-in user from UserPrefs and the recipient is the candidate,
        // using the cached title and headIcon. Both are passed as the "FROM" and "TO" extras, and
        // the private conversation is keyed by accountId as a string.
        From from = new From(Integer.valueOf(UserPrefs.getAccountId(this)),
                UserPrefs.getHeadUrl(this),
                UserPrefs.getNickName(this));
        To to = new To(accountId,
                headIcon,
                title);
        Bundle extras = new Bundle();
        extras.putParcelable("FROM", from);
        extras.putParcelable("TO", to);
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,String.valueOf(accountId), title, extras);
    }


    @Override
    public void showTalentDetail(DeliverViewResponse.DataBean data) {
        // A first load and a later update both go through bindDetail, so they render the same way.
        bindDetail(data);
    }

    @Override
    public void showTalentUpdate(DeliverViewResponse.DataBean data) {
        bindDetail(data);
    }

    @Override
    public void showTalentBalance(ViewBalanceResponse.DataBean data) {
        // The balance is stored before updateBottomView runs, because that method reads these
        // fields.
        resumeCount = data.getCount();
        freeResumeCount = data.getFreeCount();
        freeView = data.isFreeView();
        updateBottomView();
    }

    /**
     * Once the talent is added to the pool, it is invited straight away, with no extra tap.
     */
    @Override
    public void onTalentAdded() {
        recommendTalent();
    }

    @Override
    public void onTalentInvited() {
        // An accepted invite is followed by a chat message to the candidate.
        sendInviteMessage();
    }


    private void sendInviteMessage() {
        // A new sender is made for each invite, and setListener routes its result to onMessageSent
        // or onMessageFailed.
        MessageSender messageSender = new MessageSender();
        messageSender.setListener(this);
        To to = new To(accountId,
                headIcon,
                title);
        // The message carries the type "SHY:INVITE", a fixed text and the job's recruitId as an
        // int.
        messageSender.send(this, "SHY:INVITE",to,"邀请投递简历",recruitId.intValue());
    }


    private void bindDetail(DeliverViewResponse.DataBean data) {
        // The views come first, then the cached title and icon, then the lists.
        bindDetailViews(data);
        title = data.getTitle();
        headIcon = data.getIcon();
        // Clearing before addAll keeps a reload from appending a second copy of each entry.
        eduList.clear();
        expList.clear();
        projectList.clear();
        eduList.addAll(data.getEdus());
        expList.addAll(data.getExps());
        projectList.addAll(data.getProjects());
        // Each adapter has to be told about the in-place change; when a list ends up empty, the
        // adapter's empty view is what shows.
        workAdapter.notifyDataSetChanged();
        degreeAdapter.notifyDataSetChanged();
        projectAdapter.notifyDataSetChanged();
    }

    private void bindDetailViews(DeliverViewResponse.DataBean entity) {

        ((RecommendTalentDetailPresenter) getPresenter()).loadViewBalance(token);

        canChoose = entity.isCanChoose();
        hasAddTalent = entity.isHasAddTalent();
        // The default circle image serves as both the placeholder and the error image, with
        // rounding of 4.
        ImageLoader.displayImageRounded(RecommendTalentDetailActivity.this, entity.getIcon(), R.mipmap.default_head_circle, R.mipmap.default_head_circle, 4, ivHeader);
        tvName.setText(TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());
        tvJobStatus.setText(TextUtils.isEmpty(entity.getWorkStateStr()) ? "" : entity.getWorkStateStr());
        // An exp of 3 shows as "3年" and an age of 25 as "25岁"; null values show as blank.
        tvExperience.setText(entity.getExp() != null ? entity.getExp() + "年" : "");
        tvDegree.setText(TextUtils.isEmpty(entity.getEduStr()) ? "" : entity.getEduStr());
        tvAge.setText(entity.getAge() != null ? entity.getAge() + "岁" : "");
        tvPhone.setText(TextUtils.isEmpty(entity.getMobile()) ? "" : entity.getMobile());
        tvShortIntro.setText(TextUtils.isEmpty(entity.getAdvantage()) ? "" : entity.getAdvantage());
        // FormatUtils writes the min–max salary range into tvSalary.
        FormatUtils.setRangeText(tvSalary,entity.getMinSalary(),entity.getMaxSalary());
        // A null city or recruit type leaves the field blank instead of failing on getRegion or
        // getTitle.
        tvLocation.setText(entity.getCity() != null ? entity.getCity().getRegion() : "");
        tvJob.setText(entity.getRecruitType() != null ? entity.getRecruitType().getTitle() : "");

        // The status line is hidden instead of left empty when the detail has no status text.
        if (TextUtils.isEmpty(entity.getWorkStateStr())) {
            tvJobStatus.setVisibility(View.GONE);
        } else {
            tvJobStatus.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(entity.getAdvantage())) {
            llAdvantage.setVisibility(View.GONE);
        } else {
            llAdvantage.setVisibility(View.VISIBLE);
        }

        String sysTag = entity.getSysTag();
        if (!TextUtils.isEmpty(sysTag)){
            // Each tag is 16dp tall with a 5dp gap on its right, converted to pixels for this
            // screen.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(this, 16));
            layoutParams.setMargins(0, 0, DensityUtil.dp2px(this, 5), 0);
            // A sysTag of "A,B,C" gives three tag views.
            String[] sysTagArr = sysTag.split(",");
            TagViewUtils.addColoredTags(this,llTag,sysTagArr,layoutParams);
            llTag.setVisibility(View.VISIBLE);
        }else {
            llTag.setVisibility(View.GONE);
        }
        // A main industry of "IT" and a sub industry of "Java" give "IT/Java", and with neither
        // the text is "".
        String expectStr = "";
        if (entity.getMainIndustry() != null) {
            expectStr = entity.getMainIndustry().getTitle();
        }
        if (entity.getSubIndustry() != null) {
            expectStr = expectStr + "/" + entity.getSubIndustry().getTitle();
        }
        tvExpect.setText(expectStr);
        hasPayView = entity.isHasPayView();
    }

    private void updateBottomView() {

        // When canChoose is false only chat is offered. When the candidate is already paid for,
        // add or recommend is offered. Otherwise the free-viewing states apply.
        if (canChoose) {
            if (hasPayView) {
                showPaidState();
            } else {
                showFreeState();
            }
        } else {
            showUnavailableState();
        }
    }

    private void showFreeState() {
        // With freeView the one-time free panel and its bottom bar are shown and every other
        // action is hidden.
        if (freeView) {
            rlTenFree.setVisibility(View.GONE);
            llRecommend.setVisibility(View.GONE);
            llAdd.setVisibility(View.GONE);
            llTenBottomFree.setVisibility(View.GONE);
            btnContact.setVisibility(View.GONE);
            btnChat.setVisibility(View.GONE);
            rlFree.setVisibility(View.VISIBLE);
            llBottomFree.setVisibility(View.VISIBLE);
        } else if (freeResumeCount > 0){
            rlFree.setVisibility(View.GONE);
            llRecommend.setVisibility(View.GONE);
            llAdd.setVisibility(View.GONE);
            btnContact.setVisibility(View.GONE);
            btnChat.setVisibility(View.GONE);
            llBottomFree.setVisibility(View.GONE);
            tvAllResume.setText(resumeCount + "份");
            tvTenFree.setText(freeResumeCount + "份");
            rlTenFree.setVisibility(View.VISIBLE);
            llTenBottomFree.setVisibility(View.VISIBLE);
        }else {
            rlTenFree.setVisibility(View.GONE);
            rlFree.setVisibility(View.GONE);
            llRecommend.setVisibility(View.GONE);
            llAdd.setVisibility(View.GONE);
            btnChat.setVisibility(View.GONE);
            llBottomFree.setVisibility(View.GONE);
            llTenBottomFree.setVisibility(View.GONE);
            btnContact.setVisibility(View.VISIBLE);
        }
    }

    private void showPaidState() {
        rlTenFree.setVisibility(View.GONE);
        rlFree.setVisibility(View.GONE);
        llBottomFree.setVisibility(View.GONE);
        llTenBottomFree.setVisibility(View.GONE);
        btnContact.setVisibility(View.GONE);
        btnChat.setVisibility(View.GONE);
        // A candidate not yet added gets the add bar, and one already added gets the recommend
        // bar.
        if (hasAddTalent) {
            llAdd.setVisibility(View.GONE);
            llRecommend.setVisibility(View.VISIBLE);
        } else {
            llRecommend.setVisibility(View.GONE);
            llAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * rlFree and rlTenFree are not touched here, so they keep whatever visibility they had.
     */
    private void showUnavailableState() {
        llRecommend.setVisibility(View.GONE);
        llAdd.setVisibility(View.GONE);
        llBottomFree.setVisibility(View.GONE);
        llTenBottomFree.setVisibility(View.GONE);
        btnContact.setVisibility(View.GONE);
        btnChat.setVisibility(View.VISIBLE);
    }


    /**
     * 点击了查看
     */
    private void onContactClicked() {
        // With freeView the view is paid at once with no dialog. Otherwise free credits and paid
        // credits lead to the same deduction prompt, and having neither leads to the buy prompt.
        if (!freeView) {
            if (freeResumeCount > 0) {
                showConfirmDialog("获取简历将会扣减您一次简历次数，是否确认？","minus");
            }else if (resumeCount > 0){
                showConfirmDialog("获取简历将会扣减您一次简历次数，是否确认？","minus");
            }else {
                showConfirmDialog("您的简历套餐次数不足，请购买简历套餐后再试","buy");
            }

        } else {
            ((RecommendTalentDetailPresenter) getPresenter()).payView(token, String.valueOf(recruitId), String.valueOf(accountId));
        }
    }

    /**
     * type "buy" opens the purchase screen on confirm; any other value pays for the view.
     */
    private void showConfirmDialog(String desc,final String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_two_button_layout, null);
        TextView tvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) mView.findViewById(R.id.tv_confirm);
        TextView tvContent = (TextView) mView.findViewById(R.id.tv_content);
        tvContent.setText(desc);
        if (type.equals("buy")){
            tvConfirm.setText("去购买");
        }else {
            tvConfirm.setText("确定");
        }
        builder.setView(mView);
        // The dialog is built first so both click listeners can dismiss it.
        final AlertDialog dialog = builder.create();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type.equals("buy")){
                    // After a purchase, an UpdateBuyOkEntity on the bus makes refreshSubjectDetail
                    // reload this page.
                    startActivity(new Intent(RecommendTalentDetailActivity.this, BuyServiceActivity.class));
                }else {
                    ((RecommendTalentDetailPresenter) getPresenter()).payView(token, String.valueOf(recruitId), String.valueOf(accountId));
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The width is set after show(), because the dialog's window sets its own layout when it
        // is shown and would override an earlier value.
        dialog.show();
        //调整 dialog 宽度
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // A fixed 280dp width, converted to pixels for this screen.
        layoutParams.width = DensityUtil.dp2px(this, 280);
        dialog.getWindow().setAttributes(layoutParams);
    }



    /**
     * Runs on an UpdateBuyOkEntity event. The reload sends the same recruit id as
     * loadTalentDetail.
     */
    @Subscribe
    public void refreshSubjectDetail(UpdateBuyOkEntity event) {
        ((RecommendTalentDetailPresenter) getPresenter()).loadMixView(token, String.valueOf(recruitId), String.valueOf(accountId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus delivery so no event reaches a destroyed activity.
        BusManager.getBus().unregister(this);
    }

    /**
     * A successful invite message hands an UpdateTalentsListEntity to the event bus and then closes the
     * screen.
     */
    @Override
    public void onMessageSent(Message message) {
        // The success toast is shown before the screen closes in the lines below.
        Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();
        BusManager.getBus().post(new UpdateTalentsListEntity());
        finish();
    }

    @Override
    public void onMessageFailed(Message message, RongIMClient.ErrorCode errorCode) {

    }
}
