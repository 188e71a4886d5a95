/*
 * Tells a user who has no certification on record what to do next. onCreate sets up the toolbar
 * and picks an empty-state image from the stored user type. The certify button opens the
 * certification screen that matches that type and closes this one. createPresenter and createView
 * both return null here.
 */
package com.garviro.main.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.activity.reallyname.AgentCerActivity;
import com.garviro.main.me.activity.reallyname.CompanyCerActivity;

public class NoCerActivity extends BaseActivity {

    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(toolbar, toolbarTitle, R.string.no_cer);
        setEmptyImage();
    }

    /**
     * Only the exact type "agent" gets the agent image; any other value falls through to the
     * company image.
     */
    private void setEmptyImage() {
        if (UserPrefs.getUserType(NoCerActivity.this).equals("agent")) {
            ivNull.setImageResource(R.mipmap.agent_cer_null);
        } else {
            ivNull.setImageResource(R.mipmap.company_cer_null);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_cer;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    /**
     * This test is for "enterprise": that value opens company certification and every other value
     * opens agent certification. Both branches finish this activity, so pressing back from the new
     * screen does not return here.
     */
    @OnClick(R.id.btn_cer)
    public void onViewClicked() {
        if (UserPrefs.getUserType(NoCerActivity.this).equals("enterprise")) {   //非中介
            startActivity(new Intent(NoCerActivity.this, CompanyCerActivity.class));
            finish();
        } else { //中介
            startActivity(new Intent(NoCerActivity.this, AgentCerActivity.class));
            finish();
        }
    }
}
