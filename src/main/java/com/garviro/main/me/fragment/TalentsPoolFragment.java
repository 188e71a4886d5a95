/*
 * Attaches a MyTalentsPoolAdapter to a RecyclerView once, from onActivityCreated, with no
 * presenter, requests, paging or swipe listeners. swipeToLoad is bound but not used by the code
 * here.
 */
package com.garviro.main.me.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.R;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.app.base.view.BaseView;
import com.garviro.main.me.adapter.MyTalentsPoolAdapter;

public class TalentsPoolFragment extends BaseFragment {


    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
    }

    /**
     * ------------------------------------------------------------------------
     * 私有方法
     * ------------------------------------------------------------------------
     */

    /**
     * 初始化 RecyclerView
     */
    private void initAdapter() {
        // The adapter receives null as its data and is not kept in a field, so nothing here can
        // add rows later.
        MyTalentsPoolAdapter adapter = new MyTalentsPoolAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_talents_pool_layout;
    }

    @Override
    protected void initData() {

    }


    @Override
    public BasePresenter createPresenter() {
        // Returns null because this fragment sends no requests.
        return null;
    }

    @Override
    public BaseView createView() {
        // Returns null as no view callbacks are implemented here.
        return null;
    }
}
