package com.garviro;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.garviro.main.me.activity.talentpool.AddTalentActivity;
import com.garviro.main.me.activity.talentpool.TalentDetailActivity;
import com.garviro.main.me.activity.talentpool.TalentsPoolActivity;
import com.garviro.main.me.fragment.MeFragment;
import com.garviro.main.post.activity.ReceiveResumeListActivity;
import com.garviro.main.post.activity.TalentEvaluateActivity;
import com.garviro.main.study.activity.CommentActivity;
import com.garviro.rongim.activity.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import backend.Rec;
import backend.State;

import static com.garviro.EmployerJobsTest.row;
import static com.garviro.EmployerJobsTest.rowWith;
import static com.garviro.EmployerJobsTest.rows;
import static com.garviro.EmployerJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Talent pool jobs of an agent: browse and filter the pool, add talents, talent detail (remove, chat), rate. */
@RunWith(RobolectricTestRunner.class)
public class TalentPoolTest extends AppTestBase {

    /**
     * A seeker registers through the app; the resume's contents (the resume area's screens write them)
     * go straight into the stand-in. Returns the seeker's account id.
     */
    private static int talent(String name, int edu, int years) {
        String phone = AccountTest.register("user", "Secret_8");
        Rec account = SERVER.state().account(phone);
        account.set("title", name);
        Rec resume = Rec.of("accountId", account.i("id"), "title", name, "mobile", phone, "icon", "",
                "birthday", "1996-03-01", "industryId", 10102, "edu", edu, "exp", years,
                "advantage", name + "：细心，会看图纸。", "workState", 1, "gmtCreate", State.now());
        resume.list("edus");
        resume.list("exps");
        resume.list("projects");
        SERVER.state().resumes.put(account.i("id"), resume);
        return account.i("id");
    }

    private static String phone(int accountId) {
        return SERVER.state().accountById(accountId).s("phone");
    }

    /** Puts a talent into the agent's pool as talentPool/addTalents does (set-up for the jobs after adding). */
    private static void inPool(String agent, int accountId) {
        SERVER.state().talentPool.add(Rec.of("ownerId", SERVER.state().account(agent).i("id"), "accountId",
                accountId, "star", 0, "evaluate", "", "gmtCreate", State.now()));
    }

    private static Rec poolEntry(String agent, int accountId) {
        int owner = SERVER.state().account(agent).i("id");
        for (Rec t : SERVER.state().talentPool) {
            if (t.i("ownerId") == owner && t.i("accountId") == accountId) {
                return t;
            }
        }
        return null;
    }

    /** The agent's main screen → me tab → 人才管理: the talent pool. */
    private static TalentsPoolActivity openPool() {
        MainActivity main = launch(MainActivity.class, null);
        LinearLayout bar = main.findViewById(R.id.main_tabs);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        MeFragment me = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                me = (MeFragment) f;
            }
        }
        me.getView().findViewById(R.id.rl_talents).performClick();
        idle(1);
        return next(main);
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.swipe_target);
    }

    /** The talent rows of a list (an empty list shows one row: its empty view). */
    private static int talents(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < rows(list); i++) {
            if (row(list, i).findViewById(R.id.tv_name) != null) {
                n++;
            }
        }
        return n;
    }

    private static String screenText(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The search action of the keyboard on the pool's search box. */
    private static void search(TalentsPoolActivity pool, String keyword) {
        EditText edt = pool.findViewById(R.id.edt);
        edt.setText(keyword);
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1);
    }

    /** Opens a filter tab's drop-down (its list arrives by HTTP) and picks the item with the given label. */
    private static void filter(TalentsPoolActivity pool, int tabId, String label) {
        PopupWindow[] popup = new PopupWindow[1];
        waitFor(() -> {
            AccountTest.click(pool, tabId);
            popup[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup[0] != null && popup[0].isShowing();
        });
        RecyclerView items = popup[0].getContentView().findViewById(R.id.rlv);
        rowWith(items, R.id.tv_name, label).findViewById(R.id.item).performClick();
        idle(500);
    }

    /** The pool lists my talents; search by keyword (an empty one is refused); filter by education and experience. */
    @Test
    public void agentBrowsesSearchesAndFiltersThePool() {
        int zhao = talent("赵敏", 4, 2);
        int zhou = talent("周芷若", 3, 6);
        talent("殷离", 4, 2); // a seeker outside the pool
        String agent = EmployerJobsTest.certified("agent");
        inPool(agent, zhao);
        inPool(agent, zhou);

        TalentsPoolActivity pool = openPool();
        RecyclerView rows = list(pool);
        waitFor(() -> talents(rows) == 2);
        assertEquals("本科", text(rowWith(rows, R.id.tv_name, "赵敏"), R.id.tv_degree));
        rowWith(rows, R.id.tv_name, "周芷若");

        search(pool, " ");
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        search(pool, "周芷若");
        waitFor(() -> talents(rows) == 1 && "周芷若".equals(text(row(rows, 0), R.id.tv_name)));

        search(pool, "");
        filter(pool, R.id.rl_edus, "本科");
        assertEquals("本科", screenText(pool, R.id.tv_edu));
        waitFor(() -> talents(rows) == 1 && "赵敏".equals(text(row(rows, 0), R.id.tv_name)));
        filter(pool, R.id.rl_edus, "不限");
        waitFor(() -> talents(rows) == 2);
        filter(pool, R.id.rl_exps, "5-10年");
        assertEquals("5-10年", screenText(pool, R.id.tv_exp));
        waitFor(() -> talents(rows) == 1 && "周芷若".equals(text(row(rows, 0), R.id.tv_name)));
    }

    /**
     * Add talents found by phone and name (nothing picked is refused); the pool screen, still open
     * beneath, gets UpdateTalentsListEntity from the add screen and lists the new talent.
     */
    @Test
    public void agentAddsATalentAndThePoolRefreshes() {
        int yang = talent("杨过", 4, 3);
        String agent = EmployerJobsTest.certified("agent");
        TalentsPoolActivity pool = openPool();
        RecyclerView rows = list(pool);
        idle(500);
        assertEquals(0, talents(rows));

        AccountTest.click(pool, R.id.btn_add);
        AddTalentActivity add = next(pool);
        AccountTest.click(add, R.id.btn_add);
        assertEquals("请选择数据！", ShadowToast.getTextOfLatestToast());
        AccountTest.type(add, R.id.edt_phone, phone(yang));
        AccountTest.type(add, R.id.edt_name, "杨过");
        RecyclerView found = list(add);
        View row = rowWith(found, R.id.tv_name, "杨过");
        assertEquals(View.GONE, row.findViewById(R.id.tv_state).getVisibility());
        ((CheckBox) row.findViewById(R.id.cb_check)).setChecked(true);
        AccountTest.click(add, R.id.btn_add);
        waitFor(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));
        idle(500);
        assertTrue(add.isFinishing());
        assertNotNull(poolEntry(agent, yang));
        rowWith(rows, R.id.tv_name, "杨过");
    }

    /**
     * A talent's resume from the pool (this resume names no gender); chat with the talent; remove the
     * talent (the pool refreshes).
     */
    @Test
    public void agentReadsChatsWithAndRemovesATalent() {
        int xiao = talent("小昭", 5, 1);
        String agent = EmployerJobsTest.certified("agent");
        inPool(agent, xiao);
        TalentsPoolActivity pool = openPool();
        RecyclerView rows = list(pool);
        rowWith(rows, R.id.tv_name, "小昭").findViewById(R.id.item).performClick();
        TalentDetailActivity detail = next(pool);
        waitFor(() -> "小昭".equals(screenText(detail, R.id.tv_name)));
        assertEquals("硕士及以上", screenText(detail, R.id.tv_degree));
        assertEquals("1年", screenText(detail, R.id.tv_experience));
        assertEquals(phone(xiao), screenText(detail, R.id.tv_phone));

        AccountTest.click(detail, R.id.tv_chat);
        android.content.Intent chat = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(),
                detail.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        assertEquals(String.valueOf(xiao), chat.getData().getQueryParameter("targetId"));
        assertEquals("小昭", chat.getData().getQueryParameter("title"));

        AccountTest.click(detail, R.id.tv_remove);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        idle(500);
        assertTrue(detail.isFinishing());
        assertNull(poolEntry(agent, xiao));
        waitFor(() -> talents(rows) == 0);
    }

    /**
     * Rate a talent from the pool (empty text is refused); the stars show on the pool row, and the
     * enterprise the talent applied to reads the rating in the talent's evaluations.
     */
    @Test
    public void agentRatesATalentAndTheEnterpriseReadsIt() {
        String boss = EmployerJobsTest.certified("enterprise");
        EmployerJobsTest.postJob(EmployerJobsTest.myJobs(EmployerJobsTest.main()), "钳工");
        int seeker = EmployerJobsTest.seeker("黄蓉", "钳工", true);
        String agent = EmployerJobsTest.certified("agent");
        inPool(agent, seeker);
        TalentsPoolActivity pool = openPool();
        RecyclerView rows = list(pool);
        rowWith(rows, R.id.tv_name, "黄蓉").findViewById(R.id.rl_ratting).performClick();
        CommentActivity comment = next(pool);
        assertEquals("人才评价", screenText(comment, R.id.tv_evaluate_type));
        AccountTest.click(comment, R.id.btn_commit);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((RatingBar) comment.findViewById(R.id.ratingbar)).setRating(4);
        AccountTest.type(comment, R.id.edt, "沟通顺畅，技术扎实");
        AccountTest.click(comment, R.id.btn_commit);
        waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(comment.isFinishing());
        assertEquals(4, poolEntry(agent, seeker).i("star"));
        assertEquals("沟通顺畅，技术扎实", poolEntry(agent, seeker).s("evaluate"));
        waitFor(() -> ((RatingBar) rowWith(rows, R.id.tv_name, "黄蓉").findViewById(R.id.ratingbar)).getRating() == 4);

        EmployerJobsTest.logInAgain(boss);
        MainActivity main = EmployerJobsTest.main();
        rowWith(EmployerJobsTest.jobList(main), R.id.tv_name, "钳工").findViewById(R.id.ll_receive).performClick();
        ReceiveResumeListActivity received = next(main);
        rowWith(EmployerJobsTest.receivedRows(received, 0), R.id.tv_name, "黄蓉").findViewById(R.id.ll_ratting)
                .performClick();
        TalentEvaluateActivity evaluations = next(received);
        View rating = rowWith(list(evaluations), R.id.tv_evaluated, "沟通顺畅，技术扎实");
        assertEquals(4f, ((RatingBar) rating.findViewById(R.id.ratingbar)).getRating(), 0f);
    }

    /**
     * The pool pages by 20: pulling up appends the next page and stops with a toast past the last one;
     * a filter (as a search or a refresh event) starts again at page 1 and replaces the rows.
     */
    @Test
    public void poolPagesAndAFilterStartsAgainAtPageOne() {
        String agent = EmployerJobsTest.certified("agent");
        State state = SERVER.state();
        for (int i = 0; i < 21; i++) {
            Rec seeker = Rec.of("id", state.newId(), "role", "user", "phone", "1390000" + (1000 + i),
                    "title", "学员" + i, "icon", "");
            state.accounts.add(seeker);
            Rec resume = Rec.of("accountId", seeker.i("id"), "title", "学员" + i, "mobile", seeker.s("phone"),
                    "edu", 3, "exp", 2, "gmtCreate", State.now());
            resume.list("edus");
            resume.list("exps");
            resume.list("projects");
            state.resumes.put(seeker.i("id"), resume);
            inPool(agent, seeker.i("id"));
        }
        TalentsPoolActivity pool = openPool();
        RecyclerView rows = list(pool);
        waitFor(() -> talents(rows) == 20);
        com.aspsine.swipetoloadlayout.SwipeToLoadLayout swipe = pool.findViewById(R.id.swipeToLoad);
        swipe.setLoadingMore(true);
        waitFor(() -> talents(rows) == 21);
        swipe.setLoadingMore(true);
        idle(10);
        assertEquals("没有更过内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(21, talents(rows));

        filter(pool, R.id.rl_edus, "大专");
        waitFor(() -> talents(rows) == 20);
        idle(500);
        assertEquals(20, talents(rows));
    }
}
