/*
 * Builds the bottom tab bar from the stored user type, keeps one fragment per tab and switches
 * between them by hiding the shown one and then showing or adding the chosen one; it then connects
 * to RongIM with the stored token. addTab appends to the parallel lists fragments and tabs, so a
 * tab's list index is also its view tag and the suffix of its fragment tag "tab" + index, and
 * selectTab relies on all three matching. Each switch is committed with commitNow, so current and
 * the tab colours change only after the fragments have.
 */
package com.garviro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.main.explain.fragment.MainExplainFragment;
import com.garviro.main.me.fragment.MeFragment;
import com.garviro.main.post.fragment.AgentAndComJobFragment;
import com.garviro.main.post.fragment.AgentPageAllFragment;
import com.garviro.main.post.fragment.UserJobFragment;
import com.garviro.main.study.fragment.NewsFragment;
import com.garviro.app.log.Logger;
import com.garviro.util.UserPrefs;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：按用户类型显示底部标签，标签间隐藏/显示各自的fragment；登录后连接即时通讯
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Indexed in step with tabs: entry i is the fragment behind tab i.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * Index of the shown tab; -1 until the first selectTab, so that call hides nothing and is not
     * skipped as a repeat.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String userType = UserPrefs.getUserType(this);
        // A type of "user" gets home and study tabs; any other value, null included, gets the job
        // tab, and only "agent" adds the market tab. Example: "agent" gives job 0, market 1,
        // explain 2, me 3; another non-user type gives job 0, explain 1, me 2.
        if ("user".equals(userType)) {
            addTab(new UserJobFragment(), R.string.tab_home);
            addTab(new NewsFragment(), R.string.tab_study);
        } else {
            addTab(new AgentAndComJobFragment(), R.string.tab_job);
            if ("agent".equals(userType)) {
                addTab(new AgentPageAllFragment(), R.string.tab_market);
            }
        }
        addTab(new MainExplainFragment(), R.string.tab_explain);
        addTab(new MeFragment(), R.string.tab_me);
        // Must run after every addTab, because selectTab indexes the lists that addTab fills.
        selectTab(0);
        // The callbacks only log, so a failed connect leaves the screen running without chat.
        RongIM.connect(UserPrefs.getRongIMToken(this), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                Logger.debug("---onSuccess--" + userId);
            }

            @Override
            public void onTokenIncorrect() {
                Logger.error("---onTokenIncorrect--");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.error("---onError--" + errorCode);
            }
        });
    }

    /**
     * Appends one tab; tabs.size() before the append is the index the new tab gets.
     */
    private void addTab(Fragment fragment, int titleRes) {
        // After the activity is recreated, the fragment manager may already hold a fragment under
        // this tag; reusing it, hidden, avoids adding a second copy over it, and selectTab later
        // shows it because isAdded() is true.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + tabs.size());
        if (restored != null) {
            getSupportFragmentManager().beginTransaction().hide(restored).commitNow();
            fragment = restored;
        }
        TextView tab = new TextView(this);
        tab.setText(titleRes);
        tab.setGravity(Gravity.CENTER);
        // Padding is in pixels; width 0 with weight 1 in the layout params below gives each tab an
        // equal share of the bar.
        tab.setPadding(0, 24, 0, 24);
        // The index is stored as an Integer tag, which onClick casts back.
        tab.setTag(tabs.size());
        tab.setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.main_tabs)).addView(tab,
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tabs.add(tab);
        fragments.add(fragment);
    }

    @Override
    public void onClick(View view) {
        selectTab((Integer) view.getTag());
    }

    private void selectTab(int index) {
        // Tapping the already shown tab does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments.get(current));
        }
        Fragment fragment = fragments.get(index);
        // A fragment is added only on its first selection, tagged so addTab can find it after
        // recreation; later selections just show it again, keeping its state.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment, "tab" + index);
        }
        // Synchronous commit, so the fragments are in their new state before the tabs are
        // restyled.
        transaction.commitNow();
        // Exactly one tab, the chosen one, ends up selected and in the selected colour.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
            tabs.get(i).setTextColor(getResources().getColor(i == index ? R.color.tab_selected : R.color.tab_normal));
        }
        current = index;
    }
}
