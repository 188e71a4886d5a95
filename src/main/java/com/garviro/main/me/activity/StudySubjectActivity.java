/*
 * Shows a two-tab screen of course fragments in a tab host styled as segmented buttons. initTabs
 * pairs each title with the fragment class at the same index and gives each tab an inflated
 * indicator. It then selects the first tab and styles the indicators. Every later tab change comes
 * back through onTabChanged, which restyles them; the back arrow just finishes.
 */
package com.garviro.main.me.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.fragment.StudySubjectFragment;
import com.garviro.main.me.fragment.SubjectManagerFragment;

import java.util.ArrayList;
import java.util.List;

public class StudySubjectActivity extends BaseActivity implements TabHost.OnTabChangeListener {

    @Bind(R.id.mFragmentTabHost)
    FragmentTabHost mFragmentTabHost;
    /**
     * Parallel to tabTitles: entry i is the fragment shown under title i, so both keep the same
     * order and this list needs at least as many entries as there are titles.
     */
    private List<Class> fragmentClasses = new ArrayList<>();
    private String[] tabTitles = {"我的课程", "我的学习"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTabs();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void initTabs() {
        fragmentClasses.add(SubjectManagerFragment.class);
        fragmentClasses.add(StudySubjectFragment.class);

        mFragmentTabHost.setOnTabChangedListener(this);
        mFragmentTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        for (int i = 0; i < tabTitles.length; i++) {
            // Tags are title plus index, e.g. "我的课程0" and "我的学习1", which keeps them distinct even
            // if two titles matched.
            TabHost.TabSpec mTabSpec = mFragmentTabHost.newTabSpec(tabTitles[i] + i).setIndicator(
                    createTabIndicator(i));
            mFragmentTabHost.addTab(mTabSpec, fragmentClasses.get(i), null);
        }
        // Styles are applied explicitly once both tabs exist, so the first render shows the
        // selected state without waiting for a change callback.
        mFragmentTabHost.setCurrentTab(0);
        updateTabStyles();
    }

    /**
     * Restyles every indicator from the current selection. The selected one gets white text on a
     * blue shape and the rest get blue text on a white shape. Index 0 takes the left-corner shape
     * and any other index the right-corner one, so the two tabs join as a pair. Each indicator
     * root must be a TextView for the cast.
     */
    private void updateTabStyles() {
        int num = mFragmentTabHost.getTabWidget().getChildCount();
        for (int i = 0; i < num; i++) {
            TextView tv = (TextView) mFragmentTabHost.getTabWidget().getChildAt(i);
            if (mFragmentTabHost.getCurrentTab() == i) {
                tv.setTextColor(getResources().getColor(R.color.Color_White));
                if (i == 0) {
                    tv.setBackground(getResources().getDrawable(R.drawable.radio_left_blue_corner_shape));
                } else {
                    tv.setBackground(getResources().getDrawable(R.drawable.radio_right_blue_corner_shape));
                }
            } else {
                tv.setTextColor(getResources().getColor(R.color.Custom_blue));
                if (i == 0) {
                    tv.setBackground(getResources().getDrawable(R.drawable.radio_left_white_corner_shape));
                } else {
                    tv.setBackground(getResources().getDrawable(R.drawable.radio_right_white_corner_shape));
                }
            }
        }
    }

    private View createTabIndicator(int index) {
        View view = View.inflate(this, R.layout.item_tabhost_txt_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tabhost);
        textView.setText(tabTitles[index]);
        return view;
    }

    @Override
    public void onTabChanged(String s) {
        updateTabStyles();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_manager;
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
