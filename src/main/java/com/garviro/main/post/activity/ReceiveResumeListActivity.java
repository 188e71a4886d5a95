/*
 * Shows the resumes received for one job posting in three tabs, each backed by its own fragment in
 * R.id.content; tabs are switched by hiding and showing fragments rather than replacing them. The
 * job id, title and starting tab come from the launching intent, and the job id is handed to all
 * three fragments. Tapping the first tab again opens a drop-down of resume states. Picking a state
 * relabels that tab and forwards the state code to the first fragment through ResumeStateListener.
 * onCreate must run initFragments before initViews, because initViews calls showFragment, which
 * reads the fragment list.
 */
package com.garviro.main.post.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.post.entity.ResumeStateEntity;
import com.garviro.main.post.fragment.resume.LookMeResumeFragment;
import com.garviro.main.post.fragment.resume.ReceiveResumeFragment;
import com.garviro.main.post.fragment.resume.SysRecommendFragment;
import com.garviro.widget.popup.ResumeDropPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到简历的列表
 * <br></>
 * 接收到jobRecruitid;可按简历状态筛选
 */
public class ReceiveResumeListActivity extends BaseActivity implements ResumeDropPopup.ResumeDropListener {

    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.toolbar) Toolbar toolbar;

    @Bind(R.id.tv_receive) TextView tvReceive;
    @Bind(R.id.rl_receive) RelativeLayout rlReceive;
    @Bind(R.id.tv_scan) TextView tvScan;
    @Bind(R.id.rl_scan) RelativeLayout rlScan;
    @Bind(R.id.tv_recommend) TextView tvRecommend;
    @Bind(R.id.rl_recommend) RelativeLayout rlRecommend;
    @Bind(R.id.line1) View line1;
    @Bind(R.id.line2) View line2;
    @Bind(R.id.line3) View line3;
    /*下拉选择父布局*/
    @Bind(R.id.ll_tab) LinearLayout llTab;
    /**
     * Holds the ReceiveResumeFragment, so only the first tab reacts to a chosen resume state.
     */
    private ResumeStateListener stateListener;
    /**
     * The drop-down popup of resume states, anchored under llTab when shown.
     */
    private ResumeDropPopup stateAdapter;
    /**
     * Both lists are indexed by tab position 0 to 2, in the same order as the fragments list, so
     * one index selects the matching label, underline and fragment.
     */
    private List<TextView> stateTextViews = new ArrayList<>();
    private List<View> tabIndicators = new ArrayList<>();
    /**
     * -1 means no tab text is marked; selectTab then clears every indicator line, since
     * onDismissed leaves the lines selected.
     */
    private int selectedTab = -1;
    private List<Fragment> fragments;
    /**
     * Starts at 0, which matches the first fragment added in initFragments, so showFragment(0) at
     * startup returns early with nothing to switch.
     */
    private int currentFragmentIndex;

    private String jobTitle;
    private Integer jobRecruitId;
    /**
     * Read from the "intent_index" extra and used as the tab position for the first selectTab and
     * showFragment calls.
     */
    private int initialTab;

    private int receiveTapCount = 0; //如果点击次数大于1表示为选中该查看简历，显示下拉框
    /**
     * Starts true, so the very first tap on the first tab opens the popup even though the tap
     * count is only 1. Tapping any other tab clears it for the rest of the activity's life.
     */
    private boolean pendingRefresh = true;

    /**
     * Implemented by the fragment stored in stateListener; it receives the numeric code of the
     * state picked in the popup.
     */
    public interface ResumeStateListener {
        void onStateChanged(int resumeState);
    }


    @Override protected int getLayoutId() {
        return R.layout.activity_receive_rsume_list;
    }

    @Override public BasePresenter createPresenter() {
        return null;
    }

    @Override public BaseView createView() {
        return null;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is blanked before the toolbar becomes the action bar, so only toolbarTitle
        // shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // initFragments fills the fragment list that initViews needs when it calls showFragment.
        initFragments();
        initViews();
    }

    private void initFragments() {
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to -1 when the extra is missing; the value is passed on in the fragments'
            // arguments.
            jobRecruitId = intent.getIntExtra("job_recruitId", -1);
            jobTitle = intent.getStringExtra("job_recruit_title");
            initialTab = intent.getIntExtra("intent_index", -1);
        }
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt("job_recruitId", jobRecruitId);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // After the activity is recreated, the fragment manager brings back the old fragments in
        // R.id.content. Removing them in the same transaction keeps them from staying under the
        // new instances.
        List<Fragment> restoredFragments = getSupportFragmentManager().getFragments();
        if (restoredFragments != null) {
            for (Fragment restored : restoredFragments) {
                if (restored != null && restored.getId() == R.id.content) {
                    beginTransaction.remove(restored);
                }
            }
        }
        ReceiveResumeFragment tjFragment = new ReceiveResumeFragment();
        LookMeResumeFragment scanFragment = new LookMeResumeFragment();
        SysRecommendFragment recommendFragment = new SysRecommendFragment();
        // Only the first fragment is wired to state changes; the other two never receive them.
        stateListener = tjFragment;

        // All three fragments share one Bundle instance that holds the job id under
        // "job_recruitId".
        tjFragment.setArguments(bundle);
        scanFragment.setArguments(bundle);
        recommendFragment.setArguments(bundle);
        fragments.add(tjFragment);
        fragments.add(scanFragment);
        fragments.add(recommendFragment);
        // Only the first fragment is added here; showFragment adds each of the others the first
        // time it is shown.
        beginTransaction.add(R.id.content, tjFragment).commit();
    }

    private void initViews() {
        toolbarTitle.setText(jobTitle);
        //添加导航布局
        stateTextViews.add(tvReceive);
        stateTextViews.add(tvScan);
        stateTextViews.add(tvRecommend);
        //添加导航布局的底部指示线
        tabIndicators.add(line1);
        tabIndicators.add(line2);
        tabIndicators.add(line3);
        // selectTab marks the label and underline, and showFragment switches the visible content;
        // both use the same position.
        selectTab(initialTab);
        showFragment(initialTab);
        //初始化状态下拉框
        List<ResumeStateEntity> stateList = new ArrayList<>();
        // Each entry pairs a label with the code sent to onStateChanged. The list order sets the
        // popup order (codes 1, 2, 4, 5, 3, 8), not the order of the codes.
        stateList.add(new ResumeStateEntity("新简历", 1, false));
        stateList.add(new ResumeStateEntity("待沟通", 2, false));
        stateList.add(new ResumeStateEntity("邀请面试", 4, false));
        stateList.add(new ResumeStateEntity("邀请入职", 5, false));
        stateList.add(new ResumeStateEntity("拒面", 3, false));
        stateList.add(new ResumeStateEntity("拒录", 8, false));
        stateAdapter = new ResumeDropPopup(this, stateList);
        // The activity receives both item picks and popup dismissals through ResumeDropListener.
        stateAdapter.setOnItemListener(this);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({ R.id.rl_receive, R.id.rl_scan, R.id.rl_recommend }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_receive:
                selectTab(0);
                showFragment(0);
                receiveTapCount++;
                // Trace: the first tab is active and another tab is tapped, which zeroes the count
                // and clears pendingRefresh. Tapping the first tab once then gives count 1 and no
                // popup; tapping it again gives count 2 and opens the popup.
                if (receiveTapCount > 1 || pendingRefresh) {
                    //查看是否已经被选中，选中则显示下拉框进行下拉选择
                    stateAdapter.showPopupWindow(llTab);
                }
                break;
            case R.id.rl_scan:
                // Leaving the first tab resets its tap count, so coming back to it needs two taps
                // before the popup opens again.
                receiveTapCount = 0;
                pendingRefresh = false;
                selectTab(1);
                showFragment(1);
                break;
            case R.id.rl_recommend:
                receiveTapCount = 0;
                pendingRefresh = false;
                selectTab(2);
                showFragment(2);
                break;
            default:
                break;
        }
    }

    /**
     * 选择提示
     *
     * @param position 当前选择的位置
     */
    private void selectTab(int position) {
        // Re-selecting the marked tab does nothing. After onDismissed sets selectedTab to -1, this
        // check no longer matches, so tab 0 is marked again on the next tap.
        if (selectedTab == position) {
            return;
        }
        // When selectedTab is -1, no label needs clearing here because onDismissed has already
        // cleared every label.
        if (selectedTab != -1) {
            tabIndicators.get(selectedTab).setSelected(false);
            stateTextViews.get(selectedTab).setSelected(false);
        } else {
            for (View indicator : tabIndicators) {
                indicator.setSelected(false);
            }
        }
        // 更新当前选中项
        tabIndicators.get(position).setSelected(true);
        stateTextViews.get(position).setSelected(true);
        selectedTab = position;
    }

    /**
     * 显示fragment
     *
     * @param index 当前选择的位置
     */
    private void showFragment(int index) {
        // Showing the fragment that is already visible would hide it and then show it again in one
        // transaction, so it returns early instead.
        if (currentFragmentIndex == index) {
            return;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // The current fragment is only hidden, not removed, so its views and loaded list survive
        // tab switches.
        beginTransaction.hide(fragments.get(currentFragmentIndex));
        // A fragment is added to R.id.content the first time it is shown; later it only needs
        // show.
        if (!fragments.get(index).isAdded()) {
            beginTransaction.add(R.id.content, fragments.get(index)).show(fragments.get(index));
        } else {
            beginTransaction.show(fragments.get(index));
        }
        beginTransaction.commit();
        currentFragmentIndex = index;
    }

    /**
     * The first tab's label is replaced by the chosen state's name, so after a pick the tab shows
     * that state instead of its original label.
     */
    @Override public void onResumeStateSelected(ResumeStateEntity stateEntity) {
        tvReceive.setText(stateEntity.getStateStr());
        stateListener.onStateChanged(stateEntity.getStateInt());
        stateAdapter.dismiss();
    }

    @Override public void onDismissed() {
        // Resetting to -1 makes the next selectTab call clear every underline and mark its tab
        // again, even when the same tab is tapped.
        selectedTab = -1;
        for (int i = 0; i < stateTextViews.size(); i++) {
            stateTextViews.get(i).setSelected(false);
        }
    }
}
