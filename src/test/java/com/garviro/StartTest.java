/*
 * Checks where the splash routes a start. A fresh install goes to the guide once, every later
 * start goes to the login screen, and a stored login with a token goes to the main screen. The
 * guide's last page, whether reached by its button or by a drag, leads on to login. Each test
 * reads the next started activity from Robolectric's shadow, which removes that intent from the
 * queue.
 */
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    /**
     * Launches the splash, lets its timer fire, requires that it finished itself, and returns the
     * class name of the activity it started.
     */
    private String routeFromSplash() {
        Activity splash = launch(SplashActivity.class, launcherIntent());
        idle(300);
        assertTrue(splash.isFinishing());
        return Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartShowsTheGuideOnce() {
        // The manifest's launcher intent must target the splash, or routeFromSplash would test a
        // screen the launcher never opens.
        assertEquals(SplashActivity.class.getName(), launcherIntent().getComponent().getClassName());
        assertEquals(AndyViewPagerActivity.class.getName(), routeFromSplash());
        // Order matters: the first route records that the guide was shown, so this second call
        // sees a non-first start.
        assertEquals(NewLoginActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void guideLastPageGoesOnToLoginAndSplashSwallowsBack() {
        Activity splash = launch(SplashActivity.class, launcherIntent());
        // Back pressed before routing must not close the splash; routing still happens after the
        // idle.
        splash.onBackPressed();
        assertTrue(!splash.isFinishing());
        idle(300);
        AndyViewPagerActivity guide = next(splash);
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.viewpager);
        // The enter button stays hidden until the last page, so the pager is moved there before
        // the click.
        assertTrue(guide.findViewById(R.id.button).getVisibility() != android.view.View.VISIBLE);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.button).performClick();
        assertEquals(NewLoginActivity.class.getName(),
                Shadows.shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // A drag on the last page reports many scrolls and enters once.
        AndyViewPagerActivity dragged = launch(AndyViewPagerActivity.class, null);
        // Reuses the first guide's adapter count; both guides are expected to hold the same pages.
        int last = pager.getAdapter().getCount() - 1;
        ((android.support.v4.view.ViewPager) dragged.findViewById(R.id.viewpager)).setCurrentItem(last);
        dragged.onPageScrollStateChanged(android.support.v4.view.ViewPager.SCROLL_STATE_DRAGGING);
        dragged.onPageScrolled(last, 0f, 0);
        // Two scroll reports on the last page during a drag; only one activity start may result.
        dragged.onPageScrolled(last, 0f, 0);
        assertEquals(NewLoginActivity.class.getName(),
                Shadows.shadowOf(dragged).getNextStartedActivity().getComponent().getClassName());
        // A second start would still be queued here, so null proves the drag entered exactly once.
        assertNull(Shadows.shadowOf(dragged).getNextStartedActivity());
    }

    @Test
    public void loggedInStartGoesToMain() {
        Context context = RuntimeEnvironment.getApplication();
        // All three prefs are set: not a first start, logged in, and a non-empty token.
        UserPrefs.setFirstStart(context, false);
        UserPrefs.setLogin(context, true);
        UserPrefs.setToken(context, "t");
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }
}
