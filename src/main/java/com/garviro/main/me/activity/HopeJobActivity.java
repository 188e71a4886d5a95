/*
 * Displays a static screen whose content comes from the layout resource alone. onCreate adds
 * nothing to the base class, no data is loaded, and no view fields are bound, so there is nothing
 * to initialise or release.
 */
package com.garviro.main.me.activity;

import android.os.Bundle;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;

/**
 * Shows the activity_hope_job layout only. Both createPresenter() and createView() return null.
 */
public class HopeJobActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hope_job;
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
