/*
 * Robolectric tests that drive the explain tab, plate and policy screens, explanation detail
 * pages, the user's own explanations and the collections screen through real views, then check
 * both the texts on screen and the records in SERVER.state(). Static helpers walk the view tree
 * depth first to read visible TextView texts, tap the clickable row around a text, switch main
 * tabs and pick the visible fragment of a class. Each test seeds accounts, explanations, likes or
 * reviews, launches MainActivity and follows each screen the taps open. Loads and replies are
 * awaited with waitFor, waitForText or waitForToast before anything is asserted.
 */
package com.garviro;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.main.explain.activity.ExplainAllActivity;
import com.garviro.main.explain.activity.ExplainSectionAllActivity;
import com.garviro.main.me.activity.MyCollectionActivity;
import com.garviro.main.me.activity.myexplains.MyExplainsActivity;
import com.garviro.main.me.activity.webview.WebExplainDetailActivity;
import com.garviro.main.me.activity.webview.WebPolicyDetailActivity;
import com.garviro.main.me.fragment.MeFragment;
import com.garviro.main.me.fragment.mycollect.CollectExplainFragment;
import com.garviro.main.me.fragment.mycollect.CollectJobListFragment;
import com.garviro.main.me.fragment.mycollect.CollectPolicyFragment;
import com.garviro.main.me.fragment.mycollect.CollectSubjectListFragment;
import com.garviro.main.me.fragment.myexplains.PassFragment;
import com.garviro.main.post.activity.JobDetailActivity;
import com.garviro.main.study.activity.NewAndHotExplainActivity;
import com.garviro.main.study.activity.SubjectDetailActivity;
import com.garviro.main.study.fragment.NewsFragment;
import com.garviro.main.study.fragment.HotExplainFragment;
import com.garviro.main.study.fragment.NewExplainFragment;
import com.garviro.rongim.entity.To;
import com.garviro.rongim.sender.MessageSender;
import com.garviro.util.UserPrefs;
import com.garviro.main.explain.fragment.MainExplainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Rec;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Explanation and policy jobs (explain tab, plates, policies, explanations) and my collections. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ExplainTest extends AppTestBase {

    // ---- helpers shared with StudyTest ----

    /** The texts of the shown TextViews under root, depth first. */
    static List<String> texts(View root) {
        // Pre-order depth-first traversal, so a list index follows the order views sit in the
        // tree. Tests compare indexOf values to check what is listed above what.
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An INVISIBLE or GONE view cuts off its whole subtree, so text inside a hidden container
        // is skipped even when the child itself is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass, such as a Button, contributes its text too.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // For a RecyclerView, only the item views currently attached as children are reached, not
        // every adapter item.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Matches a whole text exactly, not a substring. "赞 · 2" matches only a TextView whose full
     * text is that string.
     */
    static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    /**
     * Searching from the decor view covers the toolbar as well as the content.
     */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Taps the row (the nearest clickable ancestor) of the shown text. */
    static void tapRow(View root, String text) {
        // find returns the first visible match in the same depth-first order. If a text appears
        // twice, the earlier row is the one tapped.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text + " in " + texts(root));
        }
        // Climbs parents until a view has a click listener, and the TextView itself counts. The
        // text must therefore sit inside some clickable view, or the climb leaves the View
        // hierarchy and fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(1);
    }

    static void tapRow(Activity activity, String text) {
        tapRow(activity.getWindow().getDecorView(), text);
    }

    /**
     * Applies the same visibility pruning as collect, so only text that texts() would report can
     * be tapped.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the main screen's tab with this title and returns the fragment it shows. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F tab(MainActivity main, String title, Class<F> cls) {
        // Each child of main_tabs is cast to TextView. startsWith lets a title match a tab whose
        // text carries extra characters after it, and every matching tab is clicked, not only the
        // first.
        LinearLayout bar = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (((TextView) bar.getChildAt(i)).getText().toString().startsWith(title)) {
                bar.getChildAt(i).performClick();
            }
        }
        idle(1);
        return fragment(main, cls);
    }

    /** The page a ViewPager shows now, among the fragments of this class. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F current(FragmentActivity activity, Class<F> cls) {
        // Pages kept alive by a ViewPager can report isVisible() while not being the selected
        // page. Requiring getUserVisibleHint() as well narrows the result to the page now shown,
        // which matters where several tabs use the same fragment class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible() && f.getUserVisibleHint()) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        // Returns the first visible fragment of the class without any page check. It is used where
        // that class occurs once on screen, such as NewExplainFragment next to HotExplainFragment.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The records of the logged-in account in one of the stand-in's lists. */
    static List<Rec> mine(List<Rec> records) {
        // Keeps only records whose accountId equals the account stored in UserPrefs, so records
        // seeded for other accounts are left out.
        int me = UserPrefs.getAccountId(RuntimeEnvironment.getApplication());
        return records.stream().filter(r -> r.i("accountId") == me).collect(Collectors.toList());
    }

    static List<Integer> values(List<Rec> records, String key) {
        // Keeps record order. For example, one plate collect with plateId 2 gives [2].
        return records.stream().map(r -> r.i(key)).collect(Collectors.toList());
    }

    /** How many likes or collections an explanation has. */
    static long marks(List<Rec> records, int commentId) {
        // Counts records across all accounts. A seeded like plus the viewer's own like on the same
        // commentId gives 2.
        return records.stream().filter(r -> r.i("commentId") == commentId).count();
    }

    /** Registers a user of this type and returns the main screen it lands on. */
    static MainActivity mainAs(String userType) {
        AccountTest.register(userType, "Secret_1");
        return launch(MainActivity.class, null);
    }

    static void waitForText(Activity activity, String text) {
        waitForText(activity.getWindow().getDecorView(), text);
    }

    static void waitForText(View root, String text) {
        try {
            // Rethrows with the visible texts listed, so a failed wait shows what the screen held
            // instead.
            waitFor(() -> shows(root, text));
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + text + " in " + texts(root));
        }
    }

    static void waitForToast(String text) {
        // Only the latest toast is compared. A toast with the same text left over from an earlier
        // step satisfies the wait at once.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- jobs ----

    @Test
    public void explainTabShowsPolicyPlatesAndUnreadDot() {
        // The returned account name is used to look up the seeker's record, whose id, icon and
        // title address the message below.
        String seeker = AccountTest.register("user", "Secret_1");
        Rec s = SERVER.state().account(seeker);
        AccountTest.register("enterprise", "Secret_1");
        MainActivity employer = launch(MainActivity.class, null);
        // Waits until RongIMClient reports the employer's account id as its current user, so the
        // send goes out as the employer.
        waitFor(() -> String.valueOf(UserPrefs.getAccountId(employer)).equals(RongIMClient.getInstance().getCurrentUserId()));
        new MessageSender().send(employer, "SHY:INTERVIEW", new To(s.i("id"), s.s("icon"), s.s("title")), "面试邀请", 41);
        idle(10);

        // logIn waits for the login screen's key reply by the stored key, which register left there
        UserPrefs.setPublicKey(RuntimeEnvironment.getApplication(), "");
        AccountTest.logIn(seeker, "Secret_1");
        MainActivity main = launch(MainActivity.class, null);
        // The same wait for the seeker ensures the received message can be counted as unread on
        // this screen.
        waitFor(() -> String.valueOf(UserPrefs.getAccountId(main)).equals(RongIMClient.getInstance().getCurrentUserId()));
        MainExplainFragment explain = tab(main, "解读", MainExplainFragment.class);
        waitForText(explain.getView(), "创业担保贷款贴息政策");
        List<String> shown = texts(explain.getView());
        // Depth-first order shows the plate header comes before its policy, and that policy comes
        // before the next plate's header.
        assertTrue(shown.indexOf("就业创业") < shown.indexOf("一次性创业补贴申领办法"));
        assertTrue(shown.indexOf("一次性创业补贴申领办法") < shown.indexOf("社会保险"));
        assertTrue(shown.contains("灵活就业人员社保补贴"));
        // The red dot turns visible for the unread message the employer sent earlier.
        waitFor(() -> explain.getView().findViewById(R.id.red_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void plateListFollowAndUnfollow() {
        MainActivity main = mainAs("enterprise");
        MainExplainFragment explain = tab(main, "解读", MainExplainFragment.class);
        waitForText(explain.getView(), "社会保险");
        tapRow(explain.getView(), "社会保险");
        ExplainSectionAllActivity plate = next(main);
        waitForText(plate, "灵活就业人员社保补贴");
        // A policy filed under another plate is absent from this plate's list.
        assertFalse(shows(plate, "创业担保贷款贴息政策"));
        click(plate, R.id.toolbar_menu);
        waitForToast("关注成功！");
        // Following adds exactly one plate collect for this account, with plateId 2. The second
        // tap on the same menu removes it again.
        assertEquals(Arrays.asList(2), values(mine(SERVER.state().plateCollects), "plateId"));
        click(plate, R.id.toolbar_menu);
        waitForToast("取消关注成功！");
        assertTrue(mine(SERVER.state().plateCollects).isEmpty());
    }

    @Test
    public void allExplanationsOfAPolicyLoadEveryPage() {
        String author = AccountTest.register("agent", "Secret_1");
        // Twenty-one explanations on policy 12 are one more than the first page of 20 checked
        // below.
        for (int i = 1; i <= 21; i++) {
            SERVER.state().writeExplanation(author, 12, "补贴申领要点" + i);
        }
        MainActivity main = mainAs("user");
        NewAndHotExplainActivity policy = openPolicy(main, "一次性创业补贴申领办法");
        NewExplainFragment newest = fragment(policy, NewExplainFragment.class);
        waitForText(newest.getView(), author);
        tapRow(newest.getView(), author);
        WebExplainDetailActivity detail = next(policy);
        // Following the explanation is what puts it into the collections screen opened next.
        click(detail, R.id.rl_focus);
        waitForText(detail, "关注 · 1");

        MeFragment me = tab(main, "我的", MeFragment.class);
        me.getView().findViewById(R.id.rl_collection).performClick();
        MyCollectionActivity collections = next(main);
        ((TabLayout) collections.findViewById(R.id.mTabLayout)).getTabAt(2).select();
        idle(1);
        CollectExplainFragment collected = fragment(collections, CollectExplainFragment.class);
        waitForText(collected.getView(), author);
        tapRow(collected.getView(), "全部解读");
        ExplainAllActivity all = next(collections);
        assertTrue(shows(all, "21条解读"));
        assertTrue(shows(all, "一次性创业补贴申领办法"));
        RecyclerView list = all.findViewById(R.id.swipe_target);
        // The first page loads 20 items, and a load-more brings the 21st. A further load-more only
        // raises the toast, leaving the count at 21.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        ((SwipeToLoadLayout) all.findViewById(R.id.swipeToLoad)).setLoadingMore(true);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        ((SwipeToLoadLayout) all.findViewById(R.id.swipeToLoad)).setLoadingMore(true);
        waitForToast("没有更多内容！");
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void policyNewestAndHottestExplanationsAndFollowThePolicy() {
        String author = AccountTest.register("enterprise", "Secret_1");
        // The older explanation gets the single seeded like, so newest-first and most-liked-first
        // orders put the two in opposite positions.
        int older = SERVER.state().writeExplanation(author, 21, "社保补贴怎么领");
        SERVER.state().writeExplanation(author, 21, "补贴标准说明");
        SERVER.state().likes.add(Rec.of("accountId", 1, "commentId", older));
        MainActivity main = mainAs("user");
        NewAndHotExplainActivity policy = openPolicy(main, "灵活就业人员社保补贴");
        waitForText(policy, "就业困难人员灵活就业后缴纳社会保险费的，给予一定的社会保险补贴。");
        // tv_comment shows the count of explanations on this policy, which is 2.
        assertEquals("2", ((TextView) policy.findViewById(R.id.tv_comment)).getText().toString());
        NewExplainFragment newest = fragment(policy, NewExplainFragment.class);
        HotExplainFragment hottest = fragment(policy, HotExplainFragment.class);
        waitForText(newest.getView(), "1赞 · 0关注 · 0阅读");
        waitForText(hottest.getView(), "1赞 · 0关注 · 0阅读");
        List<String> byTime = texts(newest.getView());
        List<String> byLikes = texts(hottest.getView());
        // By time, the newer 0-like entry comes first. By likes, the 1-like entry comes first.
        assertTrue(byTime.indexOf("0赞 · 0关注 · 0阅读") < byTime.indexOf("1赞 · 0关注 · 0阅读"));
        assertTrue(byLikes.indexOf("1赞 · 0关注 · 0阅读") < byLikes.indexOf("0赞 · 0关注 · 0阅读"));

        click(policy, R.id.toolbar_menu);
        waitForToast("关注成功！");
        // Exactly one policy collect for this account, on policy 21.
        assertEquals(Arrays.asList(21), values(mine(SERVER.state().policyCollects), "policyId"));
        click(policy, R.id.toolbar_menu);
        waitForToast("取消关注成功！");
        assertTrue(mine(SERVER.state().policyCollects).isEmpty());
    }

    @Test
    public void likeAndFollowAnExplanationOneTapOneChange() {
        String author = AccountTest.register("enterprise", "Secret_1");
        int id = SERVER.state().writeExplanation(author, 11, "贴息申请材料清单");
        // A like from account 1 is seeded so the detail page opens at "赞 · 1" instead of zero.
        SERVER.state().likes.add(Rec.of("accountId", 1, "commentId", id));
        MainActivity main = mainAs("user");
        NewAndHotExplainActivity policy = openPolicy(main, "创业担保贷款贴息政策");
        NewExplainFragment newest = fragment(policy, NewExplainFragment.class);
        waitForText(newest.getView(), author);
        tapRow(newest.getView(), author);
        WebExplainDetailActivity detail = next(policy);
        assertTrue(shows(detail, "赞 · 1"));
        assertTrue(shows(detail, "关注 · 0"));

        click(detail, R.id.rl_ups);
        waitForText(detail, "赞 · 2");
        // Waiting 500 steps and checking again shows that one tap changed the count only once.
        idle(500);
        assertTrue(shows(detail, "赞 · 2"));
        // Two like records remain: the seeded one and the viewer's own.
        assertEquals(2, marks(SERVER.state().likes, id));
        click(detail, R.id.rl_ups);
        waitForText(detail, "赞 · 1");
        assertEquals(1, marks(SERVER.state().likes, id));

        click(detail, R.id.rl_focus);
        waitForText(detail, "关注 · 1");
        assertEquals(Arrays.asList(id), values(mine(SERVER.state().explainCollects), "commentId"));
        click(detail, R.id.rl_focus);
        waitForText(detail, "关注 · 0");
        assertTrue(mine(SERVER.state().explainCollects).isEmpty());
        // The viewer is not the author, so the delete area stays hidden. The author's view in the
        // next test shows it.
        assertFalse(detail.findViewById(R.id.ll_delete).isShown());

        // the policy it explains
        click(detail, R.id.tv_news_title);
        WebPolicyDetailActivity page = next(detail);
        // The policy page loads its HTML with the id 11 passed to writeExplanation above.
        assertTrue(Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl()
                .endsWith("policyDetail.html?id=11"));
    }

    @Test
    public void myExplanationsByReviewStateDeleteOne() {
        String account = AccountTest.register("enterprise", "Secret_1");
        int passed = SERVER.state().writeExplanation(account, 11, "贴息政策解读");
        int failed = SERVER.state().writeExplanation(account, 12, "补贴办法解读");
        // Only the second explanation is reviewed as refused with a reason. The first is expected
        // on tab 0, "已通过".
        SERVER.state().reviewExplanation(failed, false, "内容不完整");
        MainActivity main = launch(MainActivity.class, null);
        MeFragment me = tab(main, "我的", MeFragment.class);
        me.getView().findViewById(R.id.rl_explain).performClick();
        MyExplainsActivity mine = next(main);
        TabLayout tabs = mine.findViewById(R.id.mTabLayout);
        // Tabs are filled in asynchronously, so the test waits for all three before reading tab
        // texts.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("已通过", tabs.getTabAt(0).getText().toString());
        waitForText(mine, "贴息政策解读");
        tabs.getTabAt(2).select();
        idle(1);
        waitForText(mine, "拒绝理由：内容不完整");
        // All three tabs use PassFragment, so current() is needed to get the selected page's
        // instance.
        PassFragment refused = current(mine, PassFragment.class);
        refused.getView().findViewById(R.id.ll_delete).performClick();
        waitFor(() -> !shows(mine, "拒绝理由：内容不完整"));
        // Deleting from the list removes the record from the server state, not only from the
        // screen.
        assertTrue(SERVER.state().explanations.stream().noneMatch(e -> e.i("id") == failed));
        tabs.getTabAt(0).select();
        idle(1);
        tapRow(current(mine, PassFragment.class).getView(), "贴息政策解读");
        WebExplainDetailActivity detail = next(mine);
        // The author viewing their own explanation sees the delete area. Deleting it finishes the
        // detail screen.
        assertTrue(detail.findViewById(R.id.ll_delete).isShown());
        click(detail, R.id.btn_delete);
        waitFor(detail::isFinishing);
        assertTrue(SERVER.state().explanations.stream().noneMatch(e -> e.i("id") == passed));
    }

    @Test
    public void myCollectionsShowWhatWasCollectedElsewhere() throws Exception {
        // The job is posted under an enterprise account. Registering the user afterwards makes the
        // user the one who collects it.
        SeekerJobsTest.poster("enterprise");
        SeekerJobsTest.postJob("仓库管理员");
        AccountTest.register("user", "Secret_1");
        JobDetailActivity job = SeekerJobsTest.openJob("仓库管理员");
        click(job, R.id.iv_collect);
        waitForToast("收藏成功！");
        MainActivity main = launch(MainActivity.class, null);
        NewAndHotExplainActivity policy = openPolicy(main, "一次性创业补贴申领办法");
        waitForText(policy, "首次创办小微企业并正常经营一年以上的，可申领一次性创业补贴。");
        click(policy, R.id.toolbar_menu);
        waitForToast("关注成功！");
        NewsFragment study = tab(main, "学习", NewsFragment.class);
        waitForText(study.getView(), "简历写作与面试技巧");
        tapRow(study.getView(), "简历写作与面试技巧");
        SubjectDetailActivity course = next(main);
        waitForText(course, "收藏课程");
        click(course, R.id.ll_collect);
        waitForToast("收藏课程成功！");

        MeFragment me = tab(main, "我的", MeFragment.class);
        me.getView().findViewById(R.id.rl_collection).performClick();
        MyCollectionActivity collections = next(main);
        TabLayout tabs = collections.findViewById(R.id.mTabLayout);
        // Tab order on this screen is job 0, course 1, explanation 2 and policy 3, as the fragment
        // classes looked up at each index show.
        assertEquals("职位", tabs.getTabAt(0).getText().toString());
        waitForText(current(collections, CollectJobListFragment.class).getView(), "仓库管理员");
        tabs.getTabAt(3).select();
        idle(1);
        waitForText(current(collections, CollectPolicyFragment.class).getView(), "一次性创业补贴申领办法");
        tabs.getTabAt(1).select();
        idle(1);
        View courses = current(collections, CollectSubjectListFragment.class).getView();
        waitForText(courses, "简历写作与面试技巧");

        // taken out of the collection from here, on the course's own screen
        tapRow(courses, "简历写作与面试技巧");
        SubjectDetailActivity again = next(collections);
        // Opening the course again from collections shows the cancel label, because it is still
        // collected.
        waitForText(again, "取消收藏");
        click(again, R.id.ll_collect);
        waitForToast("取消收藏成功！");
        assertTrue(mine(SERVER.state().courseCollects).isEmpty());
        ((SwipeToLoadLayout) courses.findViewById(R.id.swipeToLoad)).setRefreshing(true);
        waitFor(() -> !shows(courses, "简历写作与面试技巧"));
        // Removing the course leaves the job and policy collects, one each.
        assertEquals(1, mine(SERVER.state().jobCollects).size());
        assertEquals(1, mine(SERVER.state().policyCollects).size());
    }

    /** From the explain tab, opens a policy's newest and hottest explanations. */
    static NewAndHotExplainActivity openPolicy(MainActivity main, String title) {
        // Waits for the policy's title on the explain tab before tapping its row, since the list
        // loads asynchronously.
        MainExplainFragment explain = tab(main, "解读", MainExplainFragment.class);
        waitForText(explain.getView(), title);
        tapRow(explain.getView(), title);
        return next(main);
    }

    static void click(Activity activity, int id) {
        // Delegates to AccountTest.click so that every test class clicks a view by id the same
        // way.
        AccountTest.click(activity, id);
    }
}
