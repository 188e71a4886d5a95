/*
 * Shows one policy brief's detail header above two tabbed lists of explanations and lets the user
 * follow or unfollow the brief. onCreate sets up the toolbar and caches the token. initViewPager
 * then reads the brief id from the intent, asks NewAndHotExplainPresenter for the detail and
 * builds the two-tab pager. The presenter answers through showBriefDetail and the collect
 * callbacks, each of which sets hasCollected and redraws the toolbar icon. Taps on that icon
 * choose add or delete from the flag, and taps on the header open the web detail page.
 */
package com.garviro.main.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.ImageLoader;
import com.garviro.util.TimeUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.explain.adapter.ExplianViewPagerAdapter;
import com.garviro.main.me.activity.webview.WebPolicyDetailActivity;
import com.garviro.main.study.entity.BriefDetailResponse;
import com.garviro.main.study.fragment.HotExplainFragment;
import com.garviro.main.study.fragment.NewExplainFragment;
import com.garviro.main.study.iview.NewAndHotExplainIView;
import com.garviro.main.study.presenter.NewAndHotExplainPresenter;

import java.util.ArrayList;
import java.util.List;

//政策解读
public class NewAndHotExplainActivity extends BaseActivity implements NewAndHotExplainIView {

    @Bind(R.id.mTabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_scan)
    TextView tvScan;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_policy)
    TextView tvPolicy;
    @Bind(R.id.toolbar_menu)
    ImageView toolbarMenu;

    /**
     * Titles and fragments are handed to the adapter in the same order, new first and hot second,
     * so their indexes must stay paired.
     */
    private String[] tabTitles = {"最新解读", "最热解读"};
    private List<Fragment> fragments = new ArrayList<>();
    private String userToken;
    private int jobRecruitId;
    /**
     * Holds the follow state reported by the presenter; it is false until showBriefDetail arrives,
     * so a menu tap before then sends an add request.
     */
    private boolean hasCollected;

    @Override
    public BasePresenter createPresenter() {
        return createNewAndHotPresenter();
    }

    @Override
    public BaseView createView() {
        return getNewAndHotView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_and_hot_explain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.explain_policy);
        userToken = UserPrefs.getToken(this);
        initViewPager();
    }

    public NewAndHotExplainPresenter createNewAndHotPresenter() {
        return new NewAndHotExplainPresenter();
    }

    private void initViewPager() {

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves -1, which is still sent as "-1" to the detail request and the
            // adapter, while header clicks are blocked for that value.
            jobRecruitId = intent.getIntExtra("job_recruitId", -1);
        }
        ((NewAndHotExplainPresenter) getPresenter()).loadBriefDetail(UserPrefs.getToken(this),
                String.valueOf(jobRecruitId));

        // initViewPager is only called from onCreate, so the list holds exactly these two
        // fragments.
        fragments.add(new NewExplainFragment());
        fragments.add(new HotExplainFragment());
        ExplianViewPagerAdapter adapter =
                new ExplianViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles,
                        String.valueOf(jobRecruitId));
        viewPager.setAdapter(adapter);
        // setupWithViewPager runs after setAdapter so the tabs are built from the adapter that is
        // already set on the pager.
        mTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showBriefDetail(BriefDetailResponse.DataBean resultBean) {
        hasCollected = resultBean.isHasCollect();
        ImageLoader.displayImageRounded(this, resultBean.getCover(), R.mipmap.default_cover,
                R.mipmap.default_cover, 4, ivCover);
        // Null counts show as "0" and empty texts as "", so each view always gets a value.
        tvComment.setText(resultBean.getCommentNumber() == null ? "0" :
                String.valueOf(resultBean.getCommentNumber()));
        tvTitle.setText(TextUtils.isEmpty(resultBean.getTitle()) ? "" : resultBean.getTitle());
        tvDate.setText(TextUtils.isEmpty(resultBean.getGmtCreate()) ? "" :
                TimeUtils.formatRelativeTime(resultBean.getGmtCreate()));
        tvScan.setText(resultBean.getViewNumber() == null ? "0" :
                String.valueOf(resultBean.getViewNumber()));
        tvPolicy.setText(TextUtils.isEmpty(resultBean.getSummary()) ? "" :
                resultBean.getSummary());
        updateCollectIcon();
    }

    /**
     * Called after every change to hasCollected, so the icon always matches the flag.
     */
    private void updateCollectIcon() {
        if (hasCollected) {
            toolbarMenu.setImageResource(R.mipmap.policy_collect);
        } else {
            toolbarMenu.setImageResource(R.mipmap.policy_collect_null);
        }
    }

    @Override
    public void onCollectSuccess() {
        // The flag changes only after the presenter reports success, so the icon follows the
        // confirmed state rather than the tap.
        hasCollected = true;
        Toast.makeText(context, "关注成功！", Toast.LENGTH_SHORT).show();
        updateCollectIcon();
    }

    @Override
    public void onUncollectSuccess() {
        hasCollected = false;
        Toast.makeText(context, "取消关注成功！", Toast.LENGTH_SHORT).show();
        updateCollectIcon();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.item, R.id.toolbar_menu, R.id.ll_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_menu:
                // The same button adds or removes the follow depending on the current flag.
                if (hasCollected) {//已经关注过，则点击为要取消关注
                    ((NewAndHotExplainPresenter) getPresenter()).
                            deletePolicyCollect(userToken, String.valueOf(jobRecruitId));
                } else {//还没关注过，则点击为要关注
                    ((NewAndHotExplainPresenter) getPresenter()).
                            addPolicyCollect(userToken, String.valueOf(jobRecruitId));
                }
                break;
            case R.id.ll_policy:
            case R.id.item:
                // -1 means no brief id arrived; returning leaves the screen as is instead of
                // opening the detail page with an invalid id.
                if (jobRecruitId == -1) {
                    return;
                }
                Intent intent = new Intent(this, WebPolicyDetailActivity.class);
                intent.putExtra("web_id", String.valueOf(jobRecruitId));
                startActivity(intent);
                break;
        }
    }

    public NewAndHotExplainIView getNewAndHotView() {
        return this;
    }
}
