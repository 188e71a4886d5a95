/*
 * Shows resume-delivery progress as eight tabs, one per status title, each backed by its own
 * ResumeListProgressFragment. onCreate reads the recruitment id from the launching intent before
 * it builds the pager, because each fragment copies that id into its arguments along with its tab
 * title. The fragment list and the title array go together to ViewPagerAdapter, and the TabLayout
 * is then linked to the pager.
 */
package com.garviro.main.post.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.post.fragment.ResumeListProgressFragment;
import com.garviro.main.study.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历投递进展
 */

public class ResumeProgressListActivity extends BaseActivity{
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled in the same order as tabTitles, so pager position i holds the fragment for
     * tabTitles[i]; it is only appended to, so building the pager twice would duplicate pages.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Each title is both a tab label and the "title" argument its fragment receives, and the array
     * length sets the page count, here 8.
     */
    private String[] tabTitles ={"已推送","已同意","待查看","待沟通","待面试","邀入职","拒面","拒录"};
    private String recruitId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound toolbar views are used here, so this runs after super.onCreate.
        initToolbar(toolbar,toolbarTitle, R.string.recommend_progress);
        Intent intent = getIntent();
        if (intent != null){
            // recruitId stays null if there is no intent or the extra is missing, and each
            // fragment then receives a null id.
            recruitId = intent.getStringExtra("job_recruitId");
        }
        initViewPager();
    }

    private void initViewPager() {
        for (int i=0;i<tabTitles.length;i++){
            ResumeListProgressFragment progressFragment = new ResumeListProgressFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title",tabTitles[i]);
            // All eight fragments get the same recruitment id and differ only in their title.
            bundle.putString("job_recruitId",recruitId);
            progressFragment.setArguments(bundle);
            fragments.add(progressFragment);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),fragments,tabTitles);
        viewPager.setAdapter(adapter);
        // Links the tabs to the pager, so choosing a tab changes the page and swiping changes the
        // selected tab.
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen; other items go to the base handling.
        if (item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume_progress_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
