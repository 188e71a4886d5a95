/*
 * Feeds a ViewPager from two caller-supplied collections matched by position: page i shows
 * fragments.get(i) with the title titles[i], so titles needs at least as many entries as
 * fragments.
 */
package com.garviro.main.study.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @Desc 版块标题适配器
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments,  String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.size() == 0 ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.length == 0 ? "" : titles[position];
    }

}
