/*
 * Shows the user's resume and acts as the hub for editing its sections. onCreate sets up three
 * lists over shared ArrayLists and asks UserResumeDetailPresenter to load the resume with the
 * stored token. showUserResumeDetail then fills the header, rebuilds the basic-info and
 * job-intention entities, and refreshes the lists in place. Tapping a section row opens the
 * matching editor, passing along any data already loaded. While the activity is registered on the
 * bus, each UpdateResume event triggers the same load again, so edits made elsewhere show up on
 * return.
 */
package com.garviro.main.me.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.util.ImageLoader;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.adapter.AddEduExpsAdapter;
import com.garviro.main.me.adapter.AddProjectExpsAdapter;
import com.garviro.main.me.adapter.AddWorkExpsAdapter;
import com.garviro.main.me.entity.JobIntentionEntity;
import com.garviro.main.me.entity.UpdateResume;
import com.garviro.main.me.entity.UserInfoEntity;
import com.garviro.main.me.entity.UserResumeDetailResponse;
import com.garviro.main.me.iview.UserResumeDetailIView;
import com.garviro.main.me.presenter.UserResumeDetailPresenter;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class EditUserResumeActivity extends BaseActivity implements UserResumeDetailIView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_head)
    ImageView ivHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rlv_edu)
    RecyclerView rlvEdu;
    @Bind(R.id.rlv_job)
    RecyclerView rlvJob;
    @Bind(R.id.rlv_project)
    RecyclerView rlvProject;

    private AddWorkExpsAdapter workAdapter;
    private AddEduExpsAdapter eduAdapter;
    private AddProjectExpsAdapter projectAdapter;

    /**
     * These lists are handed to the adapters once in setupRecyclerViews and never replaced; later
     * loads change their contents, which is why the adapters see new data after
     * notifyDataSetChanged.
     */
    private List<UserResumeDetailResponse.DataBean.ExpsBean> workExps = new ArrayList<>();
    private List<UserResumeDetailResponse.DataBean.EdusBean> eduExps = new ArrayList<>();
    private List<UserResumeDetailResponse.DataBean.ProjectsBean> projectExps = new ArrayList<>();
    /**
     * Null until the first successful load, as are userInfo and jobIntention, which are rebuilt
     * from it on each load.
     */
    private UserResumeDetailResponse.DataBean resumeData; //简历数据
    private UserInfoEntity userInfo;  //基本信息
    private JobIntentionEntity jobIntention; //求职意向
    /**
     * Read once in onCreate and reused by every reload triggered from the bus.
     */
    private String userToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_resume;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.edit_resume);
        // Paired with BusManager.getBus().unregister(this) in onDestroy, so keep both calls together.
        BusManager.getBus().register(this);
        userToken = UserPrefs.getToken(this);
        rlvJob.setNestedScrollingEnabled(false);  // 关闭recyclerview的滑动效果
        rlvEdu.setNestedScrollingEnabled(false);
        rlvProject.setNestedScrollingEnabled(false);
        setupRecyclerViews();
        // 加载用户简历数据
        ((UserResumeDetailPresenter) getPresenter()).loadResumeDetail(userToken);
    }

    @Override
    public UserResumeDetailPresenter createPresenter() {
        return new UserResumeDetailPresenter();
    }

    @Override
    public UserResumeDetailIView createView() {
        return this;
    }

    @OnClick({R.id.rl_info, R.id.rl_advantage, R.id.rl_intention, R.id.rl_job_exps, R.id.rl_edu_exps, R.id.rl_job_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_info:
                Intent intent = new Intent(this, UserBaseInfoActivity.class);
                // If the resume has not loaded yet, userInfo is still null and the editor receives
                // a null extra.
                intent.putExtra("user_info", userInfo);
                startActivity(intent);
                break;
            case R.id.rl_advantage:
                Intent intent1 = new Intent(this, AdvantageActivity.class);
                // A null advantage, or a resume not yet loaded, reaches AdvantageActivity as a
                // missing hint, so its editor starts empty.
                intent1.putExtra("modify_input_hint", resumeData != null ? resumeData.getAdvantage() : null);
                startActivity(intent1);
                break;
            case R.id.rl_intention:
                Intent intent2 = new Intent(this, JobIntentionActivity.class);
                intent2.putExtra("job_intention", jobIntention);
                startActivity(intent2);
                break;
            case R.id.rl_job_exps:
                // The experience editors get no extras, so none of the loaded data is passed to
                // them.
                startActivity(new Intent(this, WorkExpsActivity.class));
                break;
            case R.id.rl_edu_exps:
                startActivity(new Intent(this, EduExpsActivity.class));
                break;
            case R.id.rl_job_project:
                startActivity(new Intent(this, ProjectExpsActivity.class));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupRecyclerViews() {

        // Runs before loadResumeDetail in onCreate, so the adapters already exist when
        // showUserResumeDetail notifies them.
        workAdapter = new AddWorkExpsAdapter(workExps);
        rlvJob.setLayoutManager(new LinearLayoutManager(this));
        rlvJob.setAdapter(workAdapter);

        eduAdapter = new AddEduExpsAdapter(eduExps);
        rlvEdu.setLayoutManager(new LinearLayoutManager(this));
        rlvEdu.setAdapter(eduAdapter);

        projectAdapter = new AddProjectExpsAdapter(projectExps);
        rlvProject.setLayoutManager(new LinearLayoutManager(this));
        rlvProject.setAdapter(projectAdapter);
    }

    @Override
    public void showUserResumeDetail(UserResumeDetailResponse.DataBean dataBean) {
        resumeData = dataBean;
        bindBasicInfo(dataBean);
        // Clearing and refilling the same list objects, rather than assigning new ones, keeps the
        // adapters pointed at current data. For example, three cached work entries followed by a
        // response with two leave workExps holding exactly those two.
        eduExps.clear();
        workExps.clear();
        projectExps.clear();
        workExps.addAll(dataBean.getExps());
        eduExps.addAll(dataBean.getEdus());
        projectExps.addAll(dataBean.getProjects());
        eduAdapter.notifyDataSetChanged();
        workAdapter.notifyDataSetChanged();
        projectAdapter.notifyDataSetChanged();
    }

    /**
     * 绑定基本信息
     */
    private void bindBasicInfo(UserResumeDetailResponse.DataBean dataBean) {
        // 设置头像
        String iconUrl = dataBean.getIcon();
        ImageLoader.displayImageCropped(this, iconUrl, R.mipmap.default_head_circle,
                R.mipmap.default_head_circle, ivHeader);
        // 设置用户名，若姓名为空，则用昵称代替
        String name;
        // TextUtils.isEmpty treats a null title like an empty one: a title that is null or ""
        // shows the stored nickname, while a non-empty title is shown as is.
        name = TextUtils.isEmpty(dataBean.getTitle()) ? UserPrefs.getNickName(this) : dataBean.getTitle();
        tvName.setText(name);

        // userInfo keeps the raw title, so it can be empty even when the header shows the
        // nickname.
        buildInfoEntities(dataBean);
    }

    /**
     * 创建基本信息entity&求职意向entity
     */
    private void buildInfoEntities(UserResumeDetailResponse.DataBean dataBean) {
        // 创建基本信息
        userInfo = new UserInfoEntity(
                dataBean.getTitle(),
                dataBean.getIcon(),
                dataBean.getGender(),
                dataBean.getMobile(),
                dataBean.getEmail(),
                dataBean.getEduStr(),
                dataBean.getEdu(),
                dataBean.getBirthday(),
                dataBean.getExp()
        );
        // 创建求职意向
        jobIntention = new JobIntentionEntity(
                dataBean.getWorkStateStr(),
                dataBean.getMaxSalary(),
                dataBean.getMinSalary(),
                "", "");
        // Industry and city come from nested objects that may be absent; each falls back to an
        // empty string instead of failing on a null.
        jobIntention.setHopeIndustry(dataBean.getSubIndustry() != null
                ? dataBean.getSubIndustry().getTitle() : "");
        jobIntention.setCity(dataBean.getCity() != null
                ? dataBean.getCity().getRegion() : "");
    }

    /**
     * Called for each UpdateResume posted on the bus, such as the one AdvantageActivity posts
     * after a successful save.
     */
    @Subscribe
    public void refreshResume(UpdateResume msg) {
        // 刷新当前页面数据
        ((UserResumeDetailPresenter) getPresenter()).loadResumeDetail(userToken);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }
}
