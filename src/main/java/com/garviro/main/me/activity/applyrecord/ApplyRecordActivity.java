/*
 * Lists application records under four status tabs. onCreate sets the toolbar, then builds the
 * pager: one record fragment per title, each given its title as an argument. The fragments and
 * titles go to the pager adapter, and the tab layout is linked to the pager so tabs and pages
 * follow each other. Up navigation finishes the screen.
 */
package com.garviro.main.me.activity.applyrecord;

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
import com.garviro.main.me.fragment.ApplyRecordFragment;
import com.garviro.main.study.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ApplyRecordActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.mTabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;


    // 存放标题的文字
    private String[] tabTitles = {"全部", "已查看", "已邀约", "不合适"};
    // 存放加入ViewPager中的Fragments
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(toolbar, toolbarTitle, R.string.apply_record);
        initViewPager();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fragment i receives tabTitles[i] under the key "content", e.g. the third page gets "已邀约";
     * that argument is the only thing that differs between the four instances. Fragments and
     * titles stay in the same order for the adapter.
     */
    private void initViewPager() {

        for (int i = 0; i < tabTitles.length; i++) {
            ApplyRecordFragment fragment = new ApplyRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putString("content", tabTitles[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // 设置Adapter
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // Linking comes after setAdapter so the tab layout can build its tabs from the adapter's
        // pages.
        mTabLayout.setupWithViewPager(viewPager);  // 和ViewPager关联起来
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
