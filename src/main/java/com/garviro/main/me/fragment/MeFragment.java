/*
 * Drives the account ("me") tab of the app. When the activity is created it reads cached account
 * values from UserPrefs, registers on the event bus, and asks the presenter for the profile, the
 * balance and role-specific data. Presenter callbacks (the show methods) write results back to
 * UserPrefs and update the bound views. The fields role and certState decide which entries are
 * visible and how the certification controls look, through updateRoleView and its helpers. Bus
 * events and the fragment becoming visible trigger reloads. onDestroyView unregisters from the bus
 * and unbinds the views.
 */
package com.garviro.main.me.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.util.ImageLoader;
import com.garviro.util.UserPrefs;
import com.garviro.main.login.entity.AccountInitResponse;
import com.garviro.main.me.activity.MyCollectionActivity;
import com.garviro.main.me.activity.MySubjectsActivity;
import com.garviro.main.me.activity.NoCerActivity;
import com.garviro.main.me.activity.StudySubjectActivity;
import com.garviro.main.me.activity.applyrecord.ApplyRecordActivity;
import com.garviro.main.me.activity.myexplains.MyExplainsActivity;
import com.garviro.main.me.activity.postjob.RecruitJobActivity;
import com.garviro.main.me.activity.reallyname.AgentCerActivity;
import com.garviro.main.me.activity.reallyname.CompanyCerActivity;
import com.garviro.main.me.activity.reallyname.CompleteInfoActivity;
import com.garviro.main.me.activity.reallyname.UserEdtReallyNameActivity;
import com.garviro.main.me.activity.resume.EditUserResumeActivity;
import com.garviro.main.me.activity.settings.SetActivity;
import com.garviro.main.me.activity.talentpool.TalentsPoolActivity;
import com.garviro.main.me.activity.trade.TradingCenterActivity;
import com.garviro.main.me.activity.webview.WebSettingActivity;
import com.garviro.main.me.entity.BalanceResponse;
import com.garviro.main.me.entity.CheckAnswerRes;
import com.garviro.main.me.entity.UpdateBalance;
import com.garviro.main.me.entity.UpdateCerInfoEntity;
import com.garviro.main.me.entity.UpdateCheckAnswer;
import com.garviro.main.me.iview.MeFragmentIView;
import com.garviro.main.me.presenter.MeFragmentPresenter;
import com.garviro.main.post.entity.AccountInfoResponse;
import com.garviro.main.post.entity.ViewBalanceResponse;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;

public class MeFragment extends BaseFragment implements MeFragmentIView {

  /**
   * Filled by showAccountInfo and passed to CompleteInfoActivity. It stays null until that
   * response arrives, so openCompleteInfo then starts the activity without the extra.
   */
  private AccountInfoResponse.DataBean.EnterpriseInfoBean enterpriseInfo;
  private String userToken;
  /**
   * The cached account id. The value -1 makes loadPersonalInfo take the account-init path instead
   * of loading account info for this id.
   */
  int targetId;
  /**
   * One of "enterprise", "agent" or "user", as read from UserPrefs. Any other value falls into
   * updateRoleView's default layout.
   */
  private String role;
  /**
   * Certification state string: "NOT_APPLY", "APPLY", "REJECT" or "SUCCESS". showAccountInfo
   * refreshes it from the server response.
   */
  private String certState;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_me;
  }

  @Override
  protected void initData() {

  }

  @Override
  public BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override
  public BaseView createView() {
    return asView();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    updateStatusBar();
    if(!hidden){
      loadUserBalance();
    }
  }

  /**
   * Uses light status-bar icons (dark font off), so the header drawn beneath them needs a dark
   * background.
   */
  private void updateStatusBar() {
    ImmersionBar.with(this)
        .statusBarDarkFont(false)
        .init();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    BusManager.getBus().register(this);
    // Shows the cached balance at once. showUserBalance replaces it when the loadBalance request
    // below responds.
    tvBitCount.setText(String.valueOf(UserPrefs.getBalance(context)));
    updateStatusBar();
    certState = UserPrefs.getCerState(context);
    role = UserPrefs.getUserType(context);
    userToken = UserPrefs.getToken(context);
    targetId = UserPrefs.getAccountId(context);
    showHeader();
    loadPersonalInfo();
    ((MeFragmentPresenter) getPresenter()).loadBalance(userToken);
    updateRoleView();
  }

  /**
   * Asks the presenter for the test-answer status, for the "user" role only. The role is read from
   * UserPrefs, not the field. The answer arrives in showCheckAnswer, which sets the test entry's
   * text and visibility.
   */
  private void loadUserBalance() {
    if(UserPrefs.getUserType(context).equals("user")){
      ((MeFragmentPresenter) getPresenter()).checkAnswer(userToken, String.valueOf(targetId));
    }
  }

  /**
   * Shows the cached nickname. The cached head image is loaded only when its URL is non-empty;
   * otherwise the image view keeps whatever the layout gives it.
   */
  private void showHeader() {
    String headUrl = UserPrefs.getHeadUrl(context);
    tvName.setText(UserPrefs.getNickName(context));
    if (!TextUtils.isEmpty(headUrl)) {
      ImageLoader.displayImageCropped(context, headUrl, R.mipmap.default_head_circle,
          R.mipmap.default_head_circle, ivHeader);
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    BusManager.getBus().unregister(this);
    ButterKnife.unbind(this);
  }

  @OnClick({R.id.rl_apply_record, R.id.rl_explain, R.id.rl_collection,
      R.id.rl_talents, R.id.rl_post,
      R.id.rl_subject_manager, R.id.rl_set, R.id.tv_certify, R.id.rl_trading,
      R.id.rl_info, R.id.tv_certify_hint, R.id.rl_bit, R.id.rl_identity, R.id.rl_test,
      R.id.rl_subject})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_trading://奖币交易中心
        context.startActivity(new Intent(context, TradingCenterActivity.class));
        break;
      case R.id.rl_explain://我的解答
        context.startActivity(new Intent(context, MyExplainsActivity.class));
        break;
      case R.id.rl_apply_record://我的申请记录
        context.startActivity(new Intent(context, ApplyRecordActivity.class));
        break;
      case R.id.rl_bit:
        context.startActivity(new Intent(context, TradingCenterActivity.class));
        break;
      case R.id.rl_talents://人才管理
        // return instead of break: an uncertified account goes only to NoCerActivity and never
        // reaches the talents page.
        if (!checkCertified()) {
          openNoCerActivity();
          return;
        }
        context.startActivity(new Intent(context, TalentsPoolActivity.class));
        break;
      case R.id.rl_post://我发布的职位
        if (!checkCertified()) {
          openNoCerActivity();
          return;
        }
        context.startActivity(new Intent(context, RecruitJobActivity.class));
        break;
      case R.id.rl_subject_manager://科目管理
        context.startActivity(new Intent(context, StudySubjectActivity.class));
        break;
      case R.id.rl_collection:
        context.startActivity(new Intent(context, MyCollectionActivity.class));
        break;
      case R.id.rl_set://设置
        context.startActivity(new Intent(context, SetActivity.class));
        break;
      case R.id.tv_certify://去认证
        openCerActivity();
        break;
      case R.id.rl_identity://实名制认证
        context.startActivity(new Intent(context, UserEdtReallyNameActivity.class));
        break;
      case R.id.rl_info://用户信息
        context.startActivity(new Intent(context, EditUserResumeActivity.class));
        break;
      case R.id.tv_certify_hint://完善用户信息
        // Compares against the role field rather than UserPrefs. "user" edits the resume, and
        // every other role (enterprise, agent or unknown) opens CompleteInfoActivity.
        if ("user".equals(role)) {
          context.startActivity(new Intent(context, EditUserResumeActivity.class));
        } else {
          openCompleteInfo();
        }
        break;
      case R.id.rl_subject://我的专业
        context.startActivity(new Intent(context, MySubjectsActivity.class));
        break;
      case R.id.rl_test:
        // Opens the web page in talent-test mode with a title extra. This case calls the
        // fragment's own startActivity rather than context's.
        Intent intent = new Intent(context, WebSettingActivity.class);
        intent.putExtra("intent_type", "talent_test");
        intent.putExtra("web_title", "人才测评");
        startActivity(intent);
        break;
        default:
          break;
    }
  }

  private void openNoCerActivity() {
    Intent intent = new Intent(context, NoCerActivity.class);
    context.startActivity(intent);
  }

  /**
   * Reads the role fresh from UserPrefs. Only "enterprise" opens company certification; every
   * other role, "user" included, opens the agent form.
   */
  private void openCerActivity() {
    if (UserPrefs.getUserType(context).equals("enterprise")) {
      Intent intent = new Intent(context, CompanyCerActivity.class);
      context.startActivity(intent);
    } else {
      Intent intent = new Intent(context, AgentCerActivity.class);
      context.startActivity(intent);
    }
  }

  /**
   * 认证状态，未认证: NOT_APPLY, 审核中: APPLY, 已拒绝: REJECT, 已通过: SUCCESS
   */
  private boolean checkCertified() {
    // Only "SUCCESS" returns true. For "APPLY" it also shows an "under review" toast, so a pending
    // account tapping talents sees the toast and is then sent to NoCerActivity. certState must be
    // non-null, because switching on a null String throws NullPointerException.
    boolean certified = false;
    switch (certState) {
      case "NOT_APPLY":
        break;
      case "REJECT":
        break;
      case "APPLY":
        certified = false;
        Toast.makeText(context, "资料正在审核中...", Toast.LENGTH_SHORT).show();
        break;
      case "SUCCESS":
        certified = true;
        break;
      default:
        break;
    }
    return certified;
  }

  private void openCompleteInfo() {
    // The extra is added only when account info has loaded, so the activity must cope with a
    // missing "cer_info".
    Intent intent = new Intent(context, CompleteInfoActivity.class);
    if (enterpriseInfo != null) {
      intent.putExtra("cer_info", enterpriseInfo);
    }
    context.startActivity(intent);
  }

  /**
   * Filled by the view binder and nulled again on unbind, so these fields are only usable between
   * onActivityCreated and onDestroyView.
   */
  @Bind(R.id.iv_head)
  ImageView ivHeader;//头像
  @Bind(R.id.tv_name)
  TextView tvName;//标题
  @Bind(R.id.tv_certify)
  TextView tvCertify;//认证按钮
  @Bind(R.id.ll_user)
  LinearLayout llUser;//用户专有入口container
  @Bind(R.id.red_post)
  View redPost;//我发布的职位的红点
  @Bind(R.id.rl_talents)
  RelativeLayout rlTalents;//人才管理
  @Bind(R.id.red_explain)
  View redExplain;//我的解答小红点
  @Bind(R.id.ll_company)
  LinearLayout llCompany;//企业、代理入口container
  @Bind(R.id.tv_certify_hint)
  TextView tvCertifyHint;//认证
  @Bind(R.id.tv_bit_count)
  TextView tvBitCount;//奖币数量
  @Bind(R.id.tv_resume_count)
  TextView tvResumeCount;//简历数量
  @Bind(R.id.ll_resume_count)
  LinearLayout llResumeCount;
  @Bind(R.id.rl_info)
  RelativeLayout rlInfo;
  @Bind(R.id.rl_test)
  RelativeLayout rlTest;
  @Bind(R.id.tv_test_title)
  TextView tvTestTitle;
  @Bind(R.id.tv_test)
  TextView tvTest;

  public MeFragmentPresenter newPresenter() {
    return new MeFragmentPresenter();
  }

  public MeFragmentIView asView() {
    return this;
  }

  private void updateRoleView() {

    switch (role) {
      case "enterprise":
        ((MeFragmentPresenter) getPresenter()).loadViewBalance(userToken);
        llUser.setVisibility(View.GONE);
        rlTalents.setVisibility(View.GONE);
        llCompany.setVisibility(View.VISIBLE);
        tvCertify.setVisibility(View.VISIBLE);
        llResumeCount.setVisibility(View.VISIBLE);
        rlInfo.setClickable(false);
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds must be set
        // to its intrinsic minimum size first, or nothing appears.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.certification_ok);
        drawable.setBounds(0, 0,
            drawable.getMinimumWidth(),
            drawable.getMinimumHeight());
        tvName.setCompoundDrawables(null, null, drawable, null);
        updateCertifyButton();
        break;
      case "agent":
        ((MeFragmentPresenter) getPresenter()).loadViewBalance(userToken);
        rlInfo.setClickable(false);
        llUser.setVisibility(View.GONE);
        rlTalents.setVisibility(View.VISIBLE);
        llCompany.setVisibility(View.VISIBLE);
        tvCertify.setVisibility(View.VISIBLE);
        llResumeCount.setVisibility(View.VISIBLE);
        drawable = context.getResources().getDrawable(R.mipmap.certification_ok);
        drawable.setBounds(0, 0,
            drawable.getMinimumWidth(),
            drawable.getMinimumHeight());
        tvName.setCompoundDrawables(null, null, drawable, null);
        updateCertifyButton();
        break;
      case "user":
        llCompany.setVisibility(View.GONE);
        llUser.setVisibility(View.VISIBLE);
        tvCertify.setVisibility(View.GONE);
        llResumeCount.setVisibility(View.GONE);
        rlInfo.setClickable(true);
        tvName.setCompoundDrawables(null, null, null, null);
        updateCertifyHint();
        break;
      // Unknown roles get the user-style containers but leave llResumeCount and rlInfo's
      // clickability as they were.
      default:
        llCompany.setVisibility(View.GONE);
        llUser.setVisibility(View.VISIBLE);
        tvCertify.setVisibility(View.GONE);
        tvName.setCompoundDrawables(null, null, null, null);
        break;
    }
  }

  /**
   * Returns early on an empty state, leaving the verified icon that updateRoleView set. An
   * unrecognized state keeps the not-certified icon chosen below. For example, "REJECT" shows a
   * clickable "去认证" button, while "APPLY" shows an unclickable "审核中" button; both keep the
   * not-certified icon.
   */
  private void updateCertifyButton() {
    if (TextUtils.isEmpty(certState)) {
      return;
    }
    Drawable drawable;
    drawable = context.getResources().getDrawable(R.mipmap.certification_null);
    switch (certState) {
      case "NOT_APPLY":
      case "REJECT":
        tvCertifyHint.setClickable(true);
        tvCertify.setClickable(true);
        tvCertify.setText("去认证");
        tvCertify.setTextColor(context.getResources().getColor(R.color.go_cer));
        tvCertify.setBackground(context.getResources().getDrawable(R.drawable.bcbfc1_stroke_shape));
        tvCertify.setVisibility(View.VISIBLE);
        drawable = context.getResources().getDrawable(R.mipmap.certification_null);
        if (role.equals("enterprise")) {
          tvCertifyHint.setText("请完善您的企业资料");
        } else {
          tvCertifyHint.setText(R.string.complete_your_info);
        }
        break;
      case "APPLY":
        tvCertify.setText("审核中");
        tvCertify.setVisibility(View.VISIBLE);
        tvCertify.setTextColor(context.getResources().getColor(R.color.apply_color));
        tvCertify.setBackground(context.getResources().getDrawable(R.drawable.apply_stroke_shape));
        tvCertifyHint.setClickable(true);
        tvCertify.setClickable(false);
        drawable = context.getResources().getDrawable(R.mipmap.certification_null);
        if (role.equals("enterprise")) {
          tvCertifyHint.setText("请完善您的企业资料");
        } else {
          tvCertifyHint.setText(R.string.complete_your_info);
        }
        break;
      // Once certified, the button is hidden and the hint switches to edit wording, but
      // tvCertifyHint stays clickable in every state.
      case "SUCCESS":
        tvCertifyHint.setClickable(true);
        tvCertify.setVisibility(View.GONE);
        drawable = context.getResources().getDrawable(R.mipmap.certification_ok);
        if (role.equals("enterprise")) {
          tvCertifyHint.setText("修改您的企业资料");
        } else {
          tvCertifyHint.setText(R.string.change_your_info);
        }
        break;
      default:
        break;
    }
    // Bounds are set here once, for whichever drawable the switch picked, before it is attached to
    // tvName.
    drawable.setBounds(0, 0,
        drawable.getMinimumWidth(),
        drawable.getMinimumHeight());
    tvName.setCompoundDrawables(null, null, drawable, null);
  }

  /**
   * Applies to the user role only. It changes only the hint text. In "APPLY" the hint keeps its
   * previous text, and tvCertify, which is already hidden for users, is made unclickable.
   */
  private void updateCertifyHint() {
    if (TextUtils.isEmpty(certState)) {
      return;
    }
    switch (certState) {
      case "NOT_APPLY":
      case "REJECT":
        tvCertifyHint.setText(R.string.complete_your_info);
        break;
      case "APPLY":
        tvCertify.setClickable(false);
        break;
      case "SUCCESS":
        tvCertifyHint.setText(R.string.change_your_info);
        break;
      default:
        break;
    }
  }

  /**
   * 加载基本信息
   */
  @Override public void showAccountInfo(AccountInfoResponse.DataBean info) {
    UserPrefs.setIntro(context, info.getEnterpriseInfo().getIntro());
    UserPrefs.setEnvs(context, info.getEnterpriseInfo().getEnvs());
    tvName.setText(info.getEnterpriseInfo().getTitle());

    enterpriseInfo = info.getEnterpriseInfo();
    certState = enterpriseInfo.getCertState();
    UserPrefs.setCerState(context, info.getEnterpriseInfo().getCertState());
    ImageLoader.displayImageCropped(context, info.getEnterpriseInfo().getIcon(),
        R.mipmap.default_head_circle, R.mipmap.default_head_circle, ivHeader);
    updateRoleView();
  }

  /**
   * 基本信息
   */
  @Override
  public void showAccountInit(AccountInitResponse.DataBean baseInfo) {
    UserPrefs.setUserType(context, baseInfo.getRole());
    UserPrefs.setCerState(context, baseInfo.getCertState());//认证 - --state
    UserPrefs.setBanState(context, baseInfo.getBanState());//禁用 - --state
    UserPrefs.setIntro(context, baseInfo.getIntro());
    UserPrefs.setAccountId(context, baseInfo.getId());
    UserPrefs.setHeadUrl(context, baseInfo.getIcon());
    UserPrefs.setNickName(context, baseInfo.getTitle());
    UserPrefs.setReallyName(context, baseInfo.getName());
    UserPrefs.setIdCard(context, baseInfo.getCertNo());
  }

  /**
   * 账号查阅次数
   */
  @Override
  public void showViewBalance(ViewBalanceResponse.DataBean data) {
    // Caches the count and shows it as the resume count.
    UserPrefs.setViewBalance(context, data.getCount());
    tvResumeCount.setText(String.valueOf(data.getCount()));
  }

  @Override
  public void showCheckAnswer(CheckAnswerRes.DataBean data) {
    // isCheck picks between showing results and starting the test. A null or empty title becomes
    // "", and isShow decides whether the whole test entry is visible.
    if(data.isCheck()){
      tvTest.setText("查看结果");
    }else{
      tvTest.setText("开始测评");
    }
    tvTestTitle.setText(TextUtils.isEmpty(data.getTitle())?"":data.getTitle());
    rlTest.setVisibility(data.isShow()?View.VISIBLE:View.GONE);
  }

  @Override
  public void showUserBalance(BalanceResponse data) {
    // A null payload leaves both the cached and the displayed balance unchanged. The text is
    // reread from UserPrefs, so it shows the stored value.
    if (data.getData() != null) {
      UserPrefs.setBalance(context, data.getData());
      tvBitCount.setText(String.valueOf(UserPrefs.getBalance(context)));
    }
  }

  /**
   * Bus subscriber: a certification-info update event reloads the account data through
   * loadPersonalInfo.
   */
  @Subscribe
  public void refreshCerInfo(UpdateCerInfoEntity info) {
    //刷新基本信息
    loadPersonalInfo();
  }

  /**
   * Users, and accounts whose cached id is -1, load account init and immediately show the cached
   * name and head. Every other account loads account info for targetId, and the response is
   * rendered by showAccountInfo. role must be non-null here because equals is called on it.
   */
  private void loadPersonalInfo() {
    if (role.equals("user") || targetId == -1) {
      ((MeFragmentPresenter) getPresenter()).loadAccountInit(userToken);
      tvName.setText(UserPrefs.getNickName(context));
      ImageLoader.displayImageCropped(context, UserPrefs.getHeadUrl(context), R.mipmap.default_head_circle,
          R.mipmap.default_head_circle, ivHeader);
    } else {
      ((MeFragmentPresenter) getPresenter()).loadAccountInfo(userToken, String.valueOf(targetId));
    }
  }

  /**
   * Bus subscriber: a balance-update event requests the balance again, and the result arrives in
   * showUserBalance.
   */
  @Subscribe
  public void refreshBalance(UpdateBalance entity) {
    ((MeFragmentPresenter) getPresenter()).loadBalance(userToken);
  }

  @Subscribe
  public void refreshCheckAnswer(UpdateCheckAnswer entity) {
    loadUserBalance();
  }
}
