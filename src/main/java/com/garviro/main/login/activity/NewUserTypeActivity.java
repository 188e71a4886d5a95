/*
 * Lets a new user choose an account type before registering. Each of the three images opens
 * NewSendSmsActivity with a "user_type" extra of "user", "enterprise" or "agent". That screen
 * keeps the value and later passes it on to NewRegisterActivity. This screen has no presenter or
 * view object; it only sets up the toolbar and routes clicks.
 */
package com.garviro.main.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;

public class NewUserTypeActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 得到Presenter
     */
    @Override
    public BasePresenter createPresenter() {
        // No presenter is created here; the screen keeps no state beyond its two toolbar views.
        return null;
    }

    /**
     * 得到View
     */
    @Override
    public BaseView createView() {
        return null;
    }

    /**
     * 得到布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_user_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.user_type_title);
    }

    @OnClick({R.id.img_user, R.id.img_company, R.id.img_agent})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_user:
                // These strings must match what NewSendSmsActivity compares against; only "user"
                // gets the already-registered check there.
                intent = new Intent(this, NewSendSmsActivity.class);
                intent.putExtra("user_type", "user");
                startActivity(intent);
                break;
            case R.id.img_company:
                intent = new Intent(this, NewSendSmsActivity.class);
                intent.putExtra("user_type", "enterprise");
                startActivity(intent);
                break;
            case R.id.img_agent:
                intent = new Intent(this, NewSendSmsActivity.class);
                intent.putExtra("user_type", "agent");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 处理actionbar返回箭头的点击
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, and finishing returns to whatever screen
        // opened this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
