/*
 * Checks that interview ratings reach the company and agent profiles, that the profile's comments
 * tab pages, and that the evaluations screen opens its detail. The tests build accounts, jobs and
 * applications through ApplicationTest helpers and the shared SERVER state, then drive the screens
 * under Robolectric. profile walks from a job to its owner's profile and switches to the comments
 * tab, and comment reads one row as five strings. dateOf looks the expected date up in SERVER's
 * stored comments, so assertions never depend on the clock. rated writes ratings straight into
 * that state, which lets the paging test start with 21 of them without using the rating screen.
 */
package com.garviro;

import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.garviro.main.me.activity.applyrecord.ApplyRecordActivity;
import com.garviro.main.me.activity.comment.CommentAllActivity;
import com.garviro.main.me.activity.comment.CommentDetailActivity;
import com.garviro.main.me.activity.comment.CommentInterViewActivity;
import com.garviro.main.post.activity.CompanyDetailActivity;
import com.garviro.main.post.activity.JobDetailActivity;
import com.garviro.main.post.fragment.CommentListFragment;
import com.garviro.model.AgreeInviteViewModel;
import com.garviro.model.InviteRecruitModel;
import com.garviro.util.UserPrefs;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Rec;

import static org.junit.Assert.assertEquals;

/**
 * Interview evaluations: the ratings seekers leave after an interview show on the profile of the
 * company and of the agent (the comments tab, paged by 20); the interview evaluations screen and
 * its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class InterviewCommentTest extends AppTestBase {

    private static String token() {
        // The value depends on which account the preferences hold at the moment of the call, so
        // the tests capture each token right after the ApplicationTest.account call that set up
        // that account.
        return UserPrefs.getToken(RuntimeEnvironment.getApplication());
    }

    /** Job detail → the company (or agent) → tab 评价: the profile, once its header has arrived. */
    private static CompanyDetailActivity profile(String jobTitle, int nameId, String name) {
        // openJob lands on the job detail; the rl_company click starts the profile, and
        // next(detail) picks up the activity that click started.
        JobDetailActivity detail = SeekerJobsTest.openJob(jobTitle);
        detail.findViewById(R.id.rl_company).performClick();
        CompanyDetailActivity profile = next(detail);
        View root = profile.getWindow().getDecorView();
        // The header fills in asynchronously; waiting for the expected name (tv_company_name for
        // an enterprise, tv_agency_name for an agent) ensures the right profile has loaded before
        // its tab is switched.
        waitFor(() -> name.equals(SeekerJobsTest.text(root, nameId)));
        ((FragmentTabHost) root.findViewById(R.id.tabhost)).setCurrentTab(3);
        // Index 3 is the 评价 tab; the idle step lets its fragment come up before callers look for
        // swipe_target in it.
        idle(1);
        return profile;
    }

    /** Row i of a comments list: who, for which job, the text, the stars, the date. */
    private static List<String> comment(RecyclerView list, int i) {
        View row = ApplicationTest.row(list, i);
        // The rating is cast to int, so 4.0 stars become "4"; the order of the five strings
        // matches the expected lists the tests build.
        return Arrays.asList(SeekerJobsTest.text(row, R.id.tv_name), SeekerJobsTest.text(row, R.id.tv_job_position),
                SeekerJobsTest.text(row, R.id.tv_content),
                String.valueOf((int) ((RatingBar) row.findViewById(R.id.ratingbar)).getRating()),
                SeekerJobsTest.text(row, R.id.tv_date));
    }

    /** The date the backend stand-in keeps for the comment on this account with this text. */
    private static String dateOf(int accountId, String content) {
        // Scans every stored comment and returns the first whose accountId and content match; the
        // AssertionError makes a missing comment fail the test with its text.
        for (Rec c : SERVER.state().deliverComments) {
            if (c.i("accountId") == accountId && content.equals(c.s("content"))) {
                return c.s("gmtCreate");
            }
        }
        throw new AssertionError("no comment " + content);
    }

    /**
     * A seeker rates the company and the agent after an interview (我的 → 我的申请记录 → 评价); another
     * seeker opens the job, its company's profile and the agent's: each comments tab shows the rating.
     */
    @Test
    public void ratingsShowOnTheCompanyAndAgentProfiles() throws Exception {
        // The enterprise posts 质检员 and the agent posts 保安; the agent's job serves only to reach
        // the agent's profile later through profile("保安", ...).
        String boss = ApplicationTest.account("enterprise", "西安华工机械");
        String bossToken = token();
        int job = ApplicationTest.job(bossToken, "质检员");
        String agent = ApplicationTest.account("agent", "张经纪");
        String agentToken = token();
        ApplicationTest.job(agentToken, "保安");
        String seeker = ApplicationTest.account("user", "王强");
        int me = ApplicationTest.accountId(seeker);
        // The agent invites the seeker to the enterprise's job, which ties the agent to this
        // application.
        ApplicationTest.call(InviteRecruitModel.class, agentToken, new JSONObject().put("recruitId", job)
                .put("accountIds", new JSONArray().put(me)).toString());
        // token() is the seeker's here, since the seeker's account was set up last; the agent's id
        // goes with the application, so the agent's comment later shows the job 质检员.
        ApplicationTest.apply(token(), job, String.valueOf(ApplicationTest.accountId(agent)));
        // The enterprise invites the seeker to an interview and the seeker accepts, moving the
        // application through both steps before the seeker rates it.
        ApplicationTest.inviteToInterview(bossToken, job, me);
        ApplicationTest.call(AgreeInviteViewModel.class, token(), String.valueOf(job), "true");

        ApplyRecordActivity applications = ApplicationTest.applications();
        RecyclerView list = ApplicationTest.tab(applications, 0);
        // Waits until the 质检员 application is listed, so that row 0 exists before its btn_comment
        // is clicked.
        waitFor(() -> ApplicationTest.column(list, R.id.tv_post).contains("质检员"));
        ApplicationTest.row(list, 0).findViewById(R.id.btn_comment).performClick();
        // ratingbar1 and edt_com carry the company's rating (4 stars), ratingbar2 and edt_agent
        // carry the agent's (5 stars), as the later assertions match them.
        CommentAllActivity rate = next(applications);
        ((RatingBar) rate.findViewById(R.id.ratingbar1)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.ratingbar2)).setRating(5);
        AccountTest.type(rate, R.id.edt_com, "面试安排很专业");
        AccountTest.type(rate, R.id.edt_agent, "推荐及时");
        AccountTest.click(rate, R.id.btn_commit);
        // The success toast marks the end of the submit round trip; the profile checks below rely
        // on it.
        waitFor(() -> "评价成功！".equals(ShadowToast.getTextOfLatestToast()));

        // A second seeker logs in, so both profiles are viewed by someone other than the author of
        // the ratings.
        ApplicationTest.account("user", "李雷");
        CompanyDetailActivity company = profile("质检员", R.id.tv_company_name, "西安华工机械");
        RecyclerView comments = company.findViewById(R.id.swipe_target);
        waitFor(() -> SeekerJobsTest.rows(comments) == 1);
        int bossId = ApplicationTest.accountId(boss);
        // The company's comment is looked up under the enterprise's account id, because it is
        // stored under the account that was rated.
        assertEquals(Arrays.asList("王强", "质检员", "面试安排很专业", "4", dateOf(bossId, "面试安排很专业")),
                comment(comments, 0));

        // The agent's profile is reached through the agent's own job 保安, but the row still names
        // 质检员, the job the rating was about.
        CompanyDetailActivity agency = profile("保安", R.id.tv_agency_name, "张经纪");
        RecyclerView agentComments = agency.findViewById(R.id.swipe_target);
        waitFor(() -> SeekerJobsTest.rows(agentComments) == 1);
        int agentId = ApplicationTest.accountId(agent);
        assertEquals(Arrays.asList("王强", "质检员", "推荐及时", "5", dateOf(agentId, "推荐及时")),
                comment(agentComments, 0));
        // With a single 5-star rating, the star bar in the profile header also shows 5.
        assertEquals(5f, ((RatingBar) agency.findViewById(R.id.ratingbar)).getRating(), 0f);
    }

    /**
     * The comments tab pages by 20: loading more appends the older ones, then says there is no
     * more; pulling down reloads the first page, the newest comment first.
     */
    @Test
    public void commentsTabPagesByTwenty() throws Exception {
        String boss = ApplicationTest.account("enterprise", "西安华工机械");
        int bossId = ApplicationTest.accountId(boss);
        int job = ApplicationTest.job(token(), "面点师");
        int me = ApplicationTest.accountId(ApplicationTest.account("user", "李雷"));
        // Seeds 21 ratings, 评价1 to 评价21, in that order, which is one more than a page of 20.
        for (int i = 1; i <= 21; i++) {
            rated(bossId, me, job, "评价" + i);
        }
        CompanyDetailActivity company = profile("面点师", R.id.tv_company_name, "西安华工机械");
        RecyclerView comments = company.findViewById(R.id.swipe_target);
        waitFor(() -> SeekerJobsTest.rows(comments) == 20);
        // The last rating added, 评价21, is the first row.
        assertEquals("评价21", SeekerJobsTest.text(ApplicationTest.row(comments, 0), R.id.tv_content));
        CommentListFragment tab = null;
        // Keeps the last CommentListFragment among the profile's fragments, so its paging
        // callbacks can be called directly.
        for (android.support.v4.app.Fragment f : company.getSupportFragmentManager().getFragments()) {
            tab = f instanceof CommentListFragment ? (CommentListFragment) f : tab;
        }
        // Calling onLoadMore stands in for scrolling to the end; the second page holds the single
        // remaining comment.
        tab.onLoadMore();
        waitFor(() -> SeekerJobsTest.rows(comments) == 21);
        // Row index 20, the 21st row, is the oldest rating, 评价1.
        assertEquals("评价1", SeekerJobsTest.text(ApplicationTest.row(comments, 20), R.id.tv_content));
        // A further load finds nothing more; the toast and the unchanged count of 21 are asserted
        // at once, without waitFor.
        tab.onLoadMore();
        assertEquals("没有更多了哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(21, SeekerJobsTest.rows(comments));
        // After a 22nd rating, refresh replaces the list with the first page only: 评价22 on top and
        // 20 rows, not 22.
        rated(bossId, me, job, "评价22");
        tab.onRefresh();
        waitFor(() -> "评价22".equals(SeekerJobsTest.text(ApplicationTest.row(comments, 0), R.id.tv_content)));
        assertEquals(20, SeekerJobsTest.rows(comments));
    }

    /** A rating a seeker left earlier, kept in the backend stand-in. */
    private static void rated(int accountId, int userId, int recruitId, String content) {
        // accountId is the rated account, userId the rater and recruitId the job; the star count
        // is always 3 and the date is taken at the time of the call.
        SERVER.state().deliverComments.add(Rec.of("accountId", accountId, "userId", userId,
                "recruitId", recruitId, "star", 3, "content", content, "gmtCreate", backend.State.now()));
    }

    /**
     * The interview evaluations screen (nothing in the app opens it: started directly): its tabs
     * and list; a row opens the evaluation's detail, whose interview section folds out and back.
     */
    @Test
    public void interviewEvaluationsOpenTheirDetail() {
        // A seeker must be logged in for the screen to load; launch passes no extras.
        AccountTest.register("user", "Secret_9");
        CommentInterViewActivity screen = launch(CommentInterViewActivity.class, null);
        assertEquals("面试评价", SeekerJobsTest.text(screen.getWindow().getDecorView(), R.id.toolbar_title));
        android.support.design.widget.TabLayout tabs = screen.findViewById(R.id.mTabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("全部", "待评价", "已评价"), titles);
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.viewPager);
        // Reads the 全部 page's fragment through the pager adapter and finds its swipe_target list.
        RecyclerView list = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0)
                .getView().findViewById(R.id.swipe_target);
        // The test seeds no evaluations, yet the list is expected to hold exactly 10 rows.
        assertEquals(10, SeekerJobsTest.rows(list));
        // The click goes to the row's item view, which starts the detail screen that next(screen)
        // picks up.
        ApplicationTest.row(list, 0).findViewById(R.id.item).performClick();
        CommentDetailActivity detail = next(screen);
        View root = detail.getWindow().getDecorView();
        assertEquals("评价详情", SeekerJobsTest.text(root, R.id.toolbar_title));
        // The interview section starts folded: the label reads 展开 and rl_show_inner is GONE.
        assertEquals("展开", SeekerJobsTest.text(root, R.id.tv_show));
        assertEquals(View.GONE, root.findViewById(R.id.rl_show_inner).getVisibility());
        // Each click on rl_click toggles the section, switching the label between 展开 and 收起 along
        // with the visibility.
        AccountTest.click(detail, R.id.rl_click);
        assertEquals("收起", SeekerJobsTest.text(root, R.id.tv_show));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_show_inner).getVisibility());
        // Lets pending work run between the two toggles before the section is folded back.
        idle(1);
        AccountTest.click(detail, R.id.rl_click);
        assertEquals("展开", SeekerJobsTest.text(root, R.id.tv_show));
        assertEquals(View.GONE, root.findViewById(R.id.rl_show_inner).getVisibility());
    }
}
