/*
 * Fills a RecyclerView with the ten strings "0" to "9" through a CommentAdapter, once, from
 * onActivityCreated. It has no presenter, no view callbacks, no paging and no swipe listeners, and
 * swipeToLoad is bound but not used by the code here.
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
import com.garviro.main.me.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseFragment {


    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once per onActivityCreated, so each time the activity is recreated a fresh list and
        // adapter are built.
        setupComments();
    }

    /**
     * ------------------------------------------------------------------------
     * 私有方法
     * ------------------------------------------------------------------------
     */

    /**
     * 设置评论列表
     */
    private void setupComments() {
        // The loop bound of 10 gives exactly ten rows, from "0" up to "9".
        List<String> temp = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            temp.add(String.valueOf(i));
        }

        // The adapter lives only in this method; nothing keeps a reference to add or change rows
        // later.
        CommentAdapter adapter = new CommentAdapter(temp);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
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
