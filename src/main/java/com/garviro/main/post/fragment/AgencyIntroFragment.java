/*
 * Fragment that shows an introduction string taken from its arguments under key "intro", or a
 * fixed placeholder when there are no arguments or the string is null or empty; it supplies
 * neither presenter nor view object.
 */
package com.garviro.main.post.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.fragment.BaseFragment;

public class AgencyIntroFragment extends BaseFragment {


    @Bind(R.id.tv_person_in)
    TextView tvPersonIn;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agency;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts empty so a missing argument bundle falls through to the placeholder.
        String intro = "";
        Bundle bundle = getArguments();
        if (null != bundle) {
            intro = bundle.getString("intro");
        }
        // isEmpty covers both a missing key, where getString gives null, and an empty string.
        tvPersonIn.setText(TextUtils.isEmpty(intro) ? "暂无介绍" : intro);
    }
}
