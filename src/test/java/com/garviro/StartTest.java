package com.garviro;

import android.app.Activity;
import android.content.Context;

import com.garviro.main.login.activity.AndyViewPagerActivity;
import com.garviro.main.login.activity.NewLoginActivity;
import com.garviro.main.login.activity.SplashActivity;
import com.garviro.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    private String routeFromSplash() {
        Activity splash = launch(SplashActivity.class, launcherIntent());
        idle(300);
        assertTrue(splash.isFinishing());
        return Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartShowsTheGuideOnce() {
        assertEquals(SplashActivity.class.getName(), launcherIntent().getComponent().getClassName());
        assertEquals(AndyViewPagerActivity.class.getName(), routeFromSplash());
        assertEquals(NewLoginActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void guideLastPageGoesOnToLoginAndSplashSwallowsBack() {
        Activity splash = launch(SplashActivity.class, launcherIntent());
        splash.onBackPressed();
        assertTrue(!splash.isFinishing());
        idle(300);
        AndyViewPagerActivity guide = next(splash);
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.viewpager);
        assertTrue(guide.findViewById(R.id.button).getVisibility() != android.view.View.VISIBLE);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.button).performClick();
        assertEquals(NewLoginActivity.class.getName(),
                Shadows.shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInStartGoesToMain() {
        Context context = RuntimeEnvironment.getApplication();
        UserPrefs.setFirstStart(context, false);
        UserPrefs.setLogin(context, true);
        UserPrefs.setToken(context, "t");
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }
}
