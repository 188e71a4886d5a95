/*
 * Shows one talent from the talent pool and lets the user remove that talent or start a chat with
 * them. onCreate reads an account id from the launching Intent and asks TalentDetailPresenter to
 * load the detail. The presenter calls back showTalentDetail, which fills the header texts and
 * tags and refills the education, work and project lists behind three RecyclerViews. Removing goes
 * through the presenter too. Its onTalentDeleted callback shows a toast, posts an
 * UpdateTalentsListEntity on the bus after 500 ms, and then finishes. Chat opens a RongIM private
 * conversation using the name and avatar saved by the last showTalentDetail.
 */
package com.garviro.main.me.activity.talentpool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.garviro.main.me.adapter.DegreeExperienceAdapter;
import com.garviro.main.me.adapter.ProjectExpsAdapter;
import com.garviro.main.me.adapter.WorkExperienceAdapter;
import com.garviro.main.me.entity.TalentDetailResponse;
import com.garviro.main.me.entity.UpdateTalentsListEntity;
import com.garviro.main.me.iview.TalentDetailIView;
import com.garviro.main.me.presenter.TalentDetailPresenter;
import com.garviro.rongim.entity.From;
import com.garviro.rongim.entity.To;
import com.garviro.widget.AutoNextLineLinearlayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TalentDetailIView so the presenter can call back into this activity. createView hands
 * over this same instance.
 */
public class TalentDetailActivity extends BaseActivity implements  TalentDetailIView{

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

    private DegreeExperienceAdapter degreeAdapter;
    private WorkExperienceAdapter workAdapter;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_salary)
    TextView tvSalary;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_remove)
    TextView tvRemove;
    @Bind(R.id.tv_chat)
    TextView tvChat;
    @Bind(R.id.ll_tag)
    AutoNextLineLinearlayout llTag;
    @Bind(R.id.ll_advantage)
    LinearLayout llAdvantage;

    /**
     * showTalentDetail refills these three lists in place and then notifies the adapters built
     * from them in initAdapters.
     */
    private List<TalentDetailResponse.DataBean.EdusBean> edus = new ArrayList<>();
    private List<TalentDetailResponse.DataBean.ExpsBean> workExps = new ArrayList<>();
    private ProjectExpsAdapter projectAdapter;
    private List<TalentDetailResponse.DataBean.ProjectsBean> projects = new ArrayList<>();
    @Bind(R.id.rlv_project)
    RecyclerView rlvProject;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.iv_sex)
    ImageView ivSex;
    /**
     * Read from the Intent extra "account_Id", or -1 when the extra is absent. It is used as the
     * talent id for loading, deleting and as the chat target.
     */
    private Integer account_Id;
    /**
     * talentTitle and avatarUrl stay null until showTalentDetail runs; startChat reads them for
     * the conversation title and the To entry.
     */
    private String talentTitle;
    private String avatarUrl;

    @Override
    public BaseView createView() {
        // Delegates to getDetailView, which returns this activity as the view the presenter talks
        // to.
        return getDetailView();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound view fields are used right after super.onCreate, so this code relies on the
        // base class having set the layout and bound them by then.
        initToolbar(toolbar,toolbarTitle,R.string.talents_detail);
        // Turning off nested scrolling on each list leaves scroll handling to its parent instead
        // of the list itself.
        rlvDegree.setNestedScrollingEnabled(false);
        rlvWork.setNestedScrollingEnabled(false);
        rlvProject.setNestedScrollingEnabled(false);

        // Adapters are set up before the load request, so the callback always has adapters to
        // notify.
        initAdapters();
        loadTalentDetail();//从intent中取出人才id,加载人才详情

    }

    private void loadTalentDetail() {
        Intent intent = getIntent();
        // With no Intent nothing is requested and the page keeps its empty views.
        if (intent != null) {
            account_Id = intent.getIntExtra("account_Id", -1);
            ((TalentDetailPresenter) getPresenter()).loadTalentDetail(UserPrefs.getToken(this),account_Id);
        }
    }

    private void initAdapters() {
        // Each adapter gets its own inflated empty view, because a single view can belong to only
        // one parent.
        View workEmpty = LayoutInflater.from(this).inflate(R.layout.exps_empty_layout, null);
        View degreeEmpty = LayoutInflater.from(this).inflate(R.layout.exps_empty_layout, null);
        View projectEmpty = LayoutInflater.from(this).inflate(R.layout.exps_empty_layout, null);
        workAdapter = new WorkExperienceAdapter(workExps);
        rlvWork.setLayoutManager(new LinearLayoutManager(this));
        workAdapter.setEmptyView(workEmpty);
        rlvWork.setAdapter(workAdapter);
        // The lists are still empty here, so this notify shows the empty layout until data
        // arrives.
        workAdapter.notifyDataSetChanged();
        degreeAdapter = new DegreeExperienceAdapter(edus);
        rlvDegree.setLayoutManager(new LinearLayoutManager(this));
        degreeAdapter.setEmptyView(degreeEmpty);
        rlvDegree.setAdapter(degreeAdapter);
        degreeAdapter.notifyDataSetChanged();

        projectAdapter = new ProjectExpsAdapter(projects);
        projectAdapter.setEmptyView(projectEmpty);
        rlvProject.setLayoutManager(new LinearLayoutManager(this));
        rlvProject.setAdapter(projectAdapter);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_talent_detail;
    }

    /**
     * Supplies the presenter instance; the casts in loadTalentDetail, onViewClicked and
     * startChat-related calls assume getPresenter returns this type.
     */
    public TalentDetailPresenter createPresenter() {
        return new TalentDetailPresenter();
    }
    public TalentDetailIView getDetailView() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home/up button closes the page; every other item goes to the base
        // handling.
        if (item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick({R.id.iv_collect, R.id.tv_remove, R.id.tv_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                break;
            case R.id.tv_remove:
                ((TalentDetailPresenter) getPresenter()).deleteTalent( UserPrefs.getToken(this),account_Id);
                break;
            case R.id.tv_chat:
                startChat();
                break;
        }
    }

    /**
     * 发起对话
     */
    private void startChat() {

        // Integer.valueOf parses the stored account id string and throws NumberFormatException if
        // it is not numeric.
        From from = new From(Integer.valueOf(UserPrefs.getAccountId(this)), UserPrefs.getHeadUrl(this), UserPrefs.getNickName(this));
        // Uses the title and icon saved by showTalentDetail, so tapping chat before the detail
        // loads passes nulls.
        To to = new To(account_Id, avatarUrl, talentTitle);
        Bundle bundle = new Bundle();
        bundle.putParcelable("FROM", from);
        bundle.putParcelable("TO", to);
        // RongIM identifies the peer by string, so an id of 42 becomes "42".
        String targetId = String.valueOf(account_Id);
        //单聊
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, targetId, talentTitle, bundle);
    }

    @Override
    public void showTalentDetail(TalentDetailResponse.DataBean dataBean) {
        //设置性别icon
        if ("男".equals(dataBean.getGender())) {
            // "男".equals(...) is false for null or any other value, so everything except that
            // exact string gets the ico_nv icon.
            ivSex.setBackgroundResource(R.drawable.ico_nan);
        } else {
            ivSex.setBackgroundResource(R.drawable.ico_nv);
        }
        talentTitle = dataBean.getTitle();
        avatarUrl = dataBean.getIcon();
        ImageLoader.displayImageCropped(this, dataBean.getIcon(), R.mipmap.default_head_circle, R.mipmap.default_head_circle, ivHeader);

        // Each TextUtils.isEmpty guard turns a null field into "" so setText never shows the text
        // "null".
        tvName.setText(TextUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle());

        tvJobStatus.setText(TextUtils.isEmpty(dataBean.getWorkStateStr()) ? "" : dataBean.getWorkStateStr());
        // A boxed number with a unit suffix: exp 3 gives "3年" and age 28 gives "28岁"; null gives
        // "".
        tvExperience.setText(dataBean.getExp() != null ? dataBean.getExp() + "年" : "");
        tvDegree.setText(TextUtils.isEmpty(dataBean.getEduStr()) ? "" : dataBean.getEduStr());
        tvAge.setText(dataBean.getAge() != null ? dataBean.getAge() + "岁" : "");
        tvShortIntro.setText(TextUtils.isEmpty(dataBean.getAdvantage()) ? "" : dataBean.getAdvantage());
        tvPhone.setText(TextUtils.isEmpty(dataBean.getMobile()) ? "" : dataBean.getMobile());

        // Salary display is left to FormatUtils, which takes the minimum and maximum as separate
        // values.
        FormatUtils.setRangeText(tvSalary,dataBean.getMinSalary(), dataBean.getMaxSalary());

        // City and recruit type are nested objects, so a null object gives "" instead of
        // dereferencing it.
        tvLocation.setText(dataBean.getCity() != null ? dataBean.getCity().getRegion() : "");
        tvJob.setText(dataBean.getRecruitType() != null ? dataBean.getRecruitType().getTitle() : "");

        if (TextUtils.isEmpty(dataBean.getWorkStateStr())) {
            // An empty work state hides the label entirely rather than leaving a blank gap.
            tvJobStatus.setVisibility(View.GONE);
        } else {
            tvJobStatus.setVisibility(View.VISIBLE);
        }
        //当个人优势为空时,隐藏整个布局
        if (TextUtils.isEmpty(dataBean.getAdvantage())) {
            llAdvantage.setVisibility(View.GONE);
        } else {
            llAdvantage.setVisibility(View.VISIBLE);
        }

        //关于系统标签的处理
        String sysTag = dataBean.getSysTag();
        // A tag string "a,b" is split into two tags, each 16dp tall with a 5dp right margin, added
        // to llTag.
        if (!TextUtils.isEmpty(sysTag)) {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    DensityUtil.dp2px(this, 16.0F));
            p.setMargins(0, 0, DensityUtil.dp2px(this, 5.0F), 0);
            String[] strs = sysTag.split(",");
            TagViewUtils.addColoredTags(this, llTag, strs, p);
            llTag.setVisibility(View.VISIBLE);
        } else {
            llTag.setVisibility(View.GONE);
        }


        // Main and sub industry are joined with "/": "IT" and "Web" give "IT/Web", only a sub
        // industry gives "/Web", and neither gives "".
        String expectIndustry = "";
        if (dataBean.getMainIndustry() != null) {
            expectIndustry = dataBean.getMainIndustry().getTitle();
        }
        if (dataBean.getSubIndustry() != null) {
            expectIndustry += ("/" + dataBean.getSubIndustry().getTitle());
        }

        tvExpect.setText(expectIndustry);


        edus.clear();
        workExps.clear();
        // ArrayList.addAll throws NullPointerException if a getter returns null, so these calls
        // rely on the response supplying lists.
        edus.addAll(dataBean.getEdus());
        workExps.addAll(dataBean.getExps());
        projects.addAll(dataBean.getProjects());

        // All three adapters are notified only after every list has been updated.
        workAdapter.notifyDataSetChanged();
        degreeAdapter.notifyDataSetChanged();
        projectAdapter.notifyDataSetChanged();


    }

    /**
     * 删除成功,通知人才列表刷新并关闭页面
     *
     * @param msg
     */
    @Override
    public void onTalentDeleted(String msg) {
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();

        // The no-argument Handler posts to this thread's looper. After 500 ms it sends the
        // list-refresh event and then closes this page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                com.vise.xsnow.event.BusManager.getBus().post(new UpdateTalentsListEntity());
                TalentDetailActivity.this.finish();
            }
        },500);
    }


}
