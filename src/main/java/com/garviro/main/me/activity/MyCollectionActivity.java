/*
 * Shows the user's saved items as tabs, one fragment per tab, in a ViewPager linked to a
 * TabLayout. The tab set depends on the stored user type. The value "user" gets four tabs starting
 * with jobs; every other value gets three tabs for courses, interpretations and policies. Titles
 * and fragments are matched by index, so both must be built in the same order.
 */
package com.garviro.main.me.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.fragment.mycollect.CollectExplainFragment;
import com.garviro.main.me.fragment.mycollect.CollectJobListFragment;
import com.garviro.main.me.fragment.mycollect.CollectPolicyFragment;
import com.garviro.main.me.fragment.mycollect.CollectSubjectListFragment;
import com.garviro.main.study.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.mTabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound toolbar fields are used right after super.onCreate, so they must already be
        // bound by then.
        initToolbar(toolbar, toolbarTitle, R.string.my_collection);
        initViewPager();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        String[] titles;
        String userType = UserPrefs.getUserType(this);
        if (userType.equals("user")) {
            titles= new String[]{"职位","课程", "解读", "政策"};
            // The job fragment is added first so that it sits at index 0, matching the first title
            // of the four-title array.
            fragments.add(new CollectJobListFragment());//职位
        } else {
            titles= new String[]{ "课程", "解读", "政策"};
        }
        fragments.add(new CollectSubjectListFragment());//课程
        fragments.add(new CollectExplainFragment());//解读
        fragments.add(new CollectPolicyFragment());//政策
        // fragments is a field that is only appended to, so this must run once per activity; a
        // second call would add duplicate course, interpretation and policy fragments while titles
        // stays at 3 or 4 entries.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager()
                , fragments, titles);
        viewPager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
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
