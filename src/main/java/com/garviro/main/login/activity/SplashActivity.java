/*
 * Shows a full-screen splash and, 300 ms after the activity becomes visible, opens the intro pager
 * on first launch, the login screen when no user is signed in, or the main screen otherwise. The
 * launch task is built once in onCreate and posted from onStart, and onStop withdraws it. Leaving
 * within the delay therefore cancels the jump, and coming back starts the wait again.
 */
package com.garviro.main.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.garviro.MainActivity;
import com.garviro.R;
import com.garviro.app.log.Logger;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.util.StatusBarHelper;
import com.garviro.util.UserPrefs;

public class SplashActivity extends BaseActivity {


    private Runnable launchTask;

    // A no-argument Handler uses the looper of the thread that creates it, here the main thread,
    // so the task runs on the UI thread.
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTransparentStatusBar(this);
        launchTask = new Runnable() {
            @Override
            public void run() {
                Intent i;
                if (UserPrefs.isFirstStart(SplashActivity.this)) {
                    // The flag is cleared before leaving, so later launches skip the intro even if
                    // the intro is closed early.
                    UserPrefs.setFirstStart(SplashActivity.this, false);
                    i = new Intent(SplashActivity.this, AndyViewPagerActivity.class);
                    startActivity(i);
                    finish();
                } else if (!UserPrefs.isLoggedIn(SplashActivity.this)) {
                    i = new Intent(SplashActivity.this, NewLoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK makes the target the only activity in a
                    // fresh task, so back cannot return to the splash.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
                } else {
                    i = new Intent(SplashActivity.this, MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
                }
            }
        };
    }

    @Override
    protected int getLayoutId() {
        // Window features must be requested before content is set, which holds only if getLayoutId
        // is read before the layout is inflated.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Removing first keeps a repeated onStart from queuing the task twice.
        handler.removeCallbacks(launchTask);
        handler.postDelayed(launchTask, 300L);
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(launchTask);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back is logged and not passed to super, so it cannot close the splash.
        Logger.log(new Object[]{"返回键。。。"});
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
