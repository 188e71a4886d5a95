/*
 * Checks the bottom tab bar of MainActivity for each user type, and that tapping a tab shows only
 * that tab's fragment, including after the activity is re-created. tabsOf writes the user type to
 * preferences and then launches MainActivity, whose bar is read right away. The second test keeps
 * the ActivityController, so that it can re-create the activity and inspect the fragments that are
 * restored.
 */
package com.garviro;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.main.me.fragment.MeFragment;
import com.garviro.main.post.fragment.AgentAndComJobFragment;
import com.garviro.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends AppTestBase {

    private List<String> tabsOf(String userType) {
        Context context = RuntimeEnvironment.getApplication();
        // The type has to be in preferences before launch, because the bar is read straight after
        // the activity is created.
        UserPrefs.setUserType(context, userType);
        MainActivity main = launch(MainActivity.class, null);
        LinearLayout bar = main.findViewById(R.id.main_tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Each child of main_tabs is read as a TextView, so the bar is expected to hold only
            // labelled tabs.
            titles.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    @Test
    public void eachUserTypeHasItsTabs() {
        // A seeker gets four tabs, an enterprise three and an agent four; the "我的" tab is always
        // last.
        assertEquals(Arrays.asList("首页", "学习", "解读", "我的"), tabsOf("user"));
        assertEquals(Arrays.asList("职位", "解读", "我的"), tabsOf("enterprise"));
        assertEquals(Arrays.asList("职位", "岗位市场", "解读", "我的"), tabsOf("agent"));
    }

    @Test
    public void tappingATabShowsItsFragment() {
        Context context = RuntimeEnvironment.getApplication();
        UserPrefs.setUserType(context, "enterprise");
        // Built through a controller, not launch, so the same activity can be re-created further
        // down.
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        LinearLayout bar = main.findViewById(R.id.main_tabs);
        // For an enterprise, index 2 is 我的.
        bar.getChildAt(2).performClick();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Exactly the MeFragment is visible, and the only fragments present are that one and
            // the 职位 fragment.
            assertEquals(f instanceof MeFragment, f.isVisible());
            assertTrue(f instanceof MeFragment || f instanceof AgentAndComJobFragment);
        }
        assertTrue(bar.getChildAt(2).isSelected());

        // re-created (e.g. turned), it reuses the restored tabs: still two, the first one alone shown
        List<android.support.v4.app.Fragment> tabs = new ArrayList<>();
        for (android.support.v4.app.Fragment f : controller.recreate().get().getSupportFragmentManager().getFragments()) {
            // Counts only fragments hosted in main_container.
            if (f.getId() == R.id.main_container) {
                tabs.add(f);
                assertEquals(f instanceof AgentAndComJobFragment, f.isVisible());
            }
        }
        // Two tabs, not four: after re-creation the restored fragments are reused rather than
        // added a second time.
        assertEquals(2, tabs.size());
    }
}
