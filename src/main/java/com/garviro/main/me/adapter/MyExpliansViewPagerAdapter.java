/*
 * Supplies one page per fragment in the given list and titles each page from the dataList entry at
 * the same index. Before returning a fragment, getItem stores that entry's code as job_recruitId
 * in the fragment's arguments, so both lists must line up by index and dataList must be at least
 * as long as fragments.
 */
package com.garviro.main.me.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garviro.main.me.entity.CommentListResponse;

import java.util.List;

public class MyExpliansViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<CommentListResponse.DataBean> dataList;

    public MyExpliansViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<CommentListResponse.DataBean> dataList) {
        super(fm);
        this.fragments = fragments;
        this.dataList = dataList;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        // With an empty fragment list this returns null.
        if (fragments.size() != 0) {
            fragment = fragments.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("job_recruitId", String.valueOf(dataList.get(i).getCode()));
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dataList.size() != 0 ? dataList.get(position).getValue() : "";
    }
}
