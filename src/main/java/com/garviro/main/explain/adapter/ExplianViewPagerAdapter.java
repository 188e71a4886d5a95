/*
 * Supplies a fixed list of fragments and tab titles to a ViewPager, and hands every page the same
 * recruit id through its arguments under the key job_recruitId.
 */
package com.garviro.main.explain.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Explain ViewPagerAdapter
 */

public class ExplianViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;
    private String recruitId;

    public ExplianViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, String recruitId) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.recruitId = recruitId;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null when the list is empty; otherwise the fragment at this position gets a fresh
        // Bundle, which replaces any arguments it already had.
        Fragment fragment = null;
        if (fragments.size() != 0) {
            fragment = fragments.get(position);
            Bundle fragmentData = new Bundle();
            fragmentData.putString("job_recruitId", this.recruitId);
            fragment.setArguments(fragmentData);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as there are fragments, because a non-empty
        // array is indexed directly by position.
        return titles.length == 0 ? "" : titles[position];
    }
}
