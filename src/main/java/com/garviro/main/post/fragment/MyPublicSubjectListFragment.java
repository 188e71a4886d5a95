/*
 * Shows one account's courses in a vertical list. initData reads the token from UserPrefs and the
 * account id from the arguments, wires the adapter and the empty view to the subjects list, then
 * asks MyPublicSubjectPresenter to load. showPublicSubjects, the view callback that createView
 * hands out as this fragment, refills that same list and redraws it.
 */
package com.garviro.main.post.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.fragment.BaseFragment;
import com.garviro.main.post.adapter.MySubjectListAdapter;
import com.garviro.main.post.entity.MyPublicSubjectList;
import com.garviro.main.post.iview.MyPublicSubjectIView;
import com.garviro.main.post.presenter.MyPublicSubjectPresenter;
import com.garviro.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训课程: the courses published by the account whose "account_Id" is in the arguments. The
 * whole list comes in one answer, loaded once.
 */
public class MyPublicSubjectListFragment extends BaseFragment implements MyPublicSubjectIView {

    @Bind(R.id.rlv)
    RecyclerView rlv;

    /**
     * Handed to the adapter in initData and afterwards refilled in place, never reassigned.
     */
    private List<MyPublicSubjectList.DataBean> subjects = new ArrayList<>();
    private MySubjectListAdapter adapter;
    private String userToken;
    private String accountId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_subject_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return new MyPublicSubjectPresenter();
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    protected void initData() {
        // Read before the load call below, which passes the token on.
        userToken = UserPrefs.getToken(context);
        Bundle bundle = getArguments();
        // Without arguments accountId stays null, and the load is still requested with a null id.
        if (bundle != null) {
            accountId = bundle.getString("account_Id");
        }

        adapter = new MySubjectListAdapter(subjects);
        // Inflated with no parent view and given to the adapter as its empty view.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(emptyView);
        // The layout manager and adapter are set before the load is requested, so the list is
        // ready to draw whatever comes back.
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv.setAdapter(adapter);
        ((MyPublicSubjectPresenter) getPresenter()).loadPublicSubjects(userToken, accountId);
    }

    @Override
    public void showPublicSubjects(List<MyPublicSubjectList.DataBean> dataBeans) {
        // Clear then add: each answer replaces all rows, and there is no paging; a null dataBeans
        // makes addAll throw.
        subjects.clear();
        subjects.addAll(dataBeans);
        adapter.notifyDataSetChanged();
    }
}
