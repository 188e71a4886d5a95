/*
 * Robolectric tests that drive the app's screens as enterprise, agent and job-seeker accounts,
 * then check both the views and the records held in SERVER.state(). The static helpers build each
 * flow step by step: certified and logInAgain set up an account, seeker adds a job seeker who
 * leaves the app logged in as that seeker, and postJob, fillJob and addAddress walk the job form
 * through its child screens, handing each result back with returnResult. The shared toasts counter
 * must be taken just before an action whose toast waitForToast then awaits. Most helpers wait
 * rather than assert at once, because lists, pickers and next screens fill only after HTTP
 * replies.
 */
package com.garviro;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garviro.main.me.activity.postjob.AddNewAddressActivity;
import com.garviro.main.me.activity.postjob.AddNewJobActivity;
import com.garviro.main.me.activity.postjob.AddNewJobGiftActivity;
import com.garviro.main.me.activity.postjob.ChooseIndustryActivity;
import com.garviro.main.me.activity.postjob.CompanyJobDetailActivity;
import com.garviro.main.me.activity.postjob.EdtJobDescribeActivity;
import com.garviro.main.me.activity.postjob.JobAddressListActivity;
import com.garviro.main.me.activity.postjob.JobGiftActivity;
import com.garviro.main.me.activity.postjob.RecruitJobActivity;
import com.garviro.main.post.fragment.AgentAndComJobFragment;
import com.garviro.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Employer and agent jobs: post and manage jobs, received resumes, unlock, reject, hire, invite, recommend. */
@RunWith(RobolectricTestRunner.class)
public class EmployerJobsTest extends AppTestBase {

    // ---- helpers ----

    /** Registers an enterprise or agent, has its certification approved and logs in again (the login loads the state). */
    static String certified(String userType) {
        // The password here is the same one logInAgain uses, so the two must change together.
        String account = AccountTest.register(userType, "Secret_7");
        // Approval is written straight into the server's state, not through any review screen; the
        // app learns of it only at the next login, which is why logInAgain follows.
        SERVER.state().decideCert(account, true);
        logInAgain(account);
        return account;
    }

    /** Logs in through the login screen once it has its own key (the stored one is forgotten first). */
    static void logInAgain(String account) {
        // The key is cleared before logIn, not after, so the login screen starts without the
        // previous account's key.
        UserPrefs.setPublicKey(RuntimeEnvironment.getApplication(), "");
        AccountTest.logIn(account, "Secret_7");
    }

    static MainActivity main() {
        // Callers call this again after each new login so that the main screen loads the new
        // account's state, as jobTabIsGatedByCertification does.
        return launch(MainActivity.class, null);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(MainActivity main, Class<F> cls) {
        // Returns the first fragment of the requested class among those the activity's support
        // fragment manager holds; child fragments nested inside them are not searched.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (F) f;
            }
        }
        // An AssertionError here, rather than a null return, makes a missing tab fail at the
        // lookup instead of at a later NullPointerException.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The item view of row i of a list, laid out as on a screen. */
    static View row(RecyclerView list, int i) {
        // Measures at exactly 1080 pixels wide and at most 20000 high, so the RecyclerView lays
        // out as many rows as fit in that height; a row below that height would not be laid out
        // and so not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // Layout must follow measure, because findViewHolderForAdapterPosition looks only at
        // laid-out view holders; each call redoes both steps so rows that arrived since the last
        // call are bound.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        // A null holder means the position is past the adapter's end or was not laid out.
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }

    static int rows(RecyclerView list) {
        // A list whose adapter is not set yet counts as empty, so waits on rows(list) can start
        // before the screen wires its adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static String text(View root, int id) {
        // Throws a ClassCastException if the id is not a TextView and a NullPointerException if
        // the root has no view with that id; rowWith checks findViewById for null before calling
        // this.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Sets the wheels of the picker dialog shown last and confirms it. */
    static void pick(int... indexes) {
        // Takes the dialog shown most recently, so pick must come straight after the tap that
        // opens the picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered in depth-first order of the view tree, and argument i sets the i-th
        // wheel found; for the salary picker, pick(4, 11) sets the first wheel to 4 and the second
        // to 11.
        collect(dialog.getWindow().getDecorView(), wheels);
        // Wheels beyond the given indexes keep their values; pick() with no arguments, as used for
        // the interview date, just confirms what the dialog shows.
        for (int i = 0; i < indexes.length; i++) {
            wheels.get(i).setValue(indexes[i]);
        }
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
    }

    private static void collect(View view, List<NumberPicker> into) {
        // A NumberPicker is added and not descended into, so its own child views are never
        // searched.
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            // Other view groups are walked child by child in index order, which fixes the wheel
            // order pick relies on.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Hands the result the child activity set back to the activity that started it for a result. */
    static void returnResult(Activity parent, Activity child) {
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(child);
        // Asserts first that the child finished; a child that has not called finish has not handed
        // back a final result.
        assertTrue(child.isFinishing());
        // Passing the child's own starting intent lets Robolectric match it to the request the
        // parent made with startActivityForResult, so the parent's onActivityResult gets the code
        // and data the child set.
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle(1);
    }

    /**
     * Toast count taken just before an action; postJob, addAddress, postAgentModeJob and the tests
     * write it, and only waitForToast reads it. Being static it carries over between tests, so
     * every wait must set it first.
     */
    private static int toasts;

    /** Waits for a toast with this text shown after the count was last taken. */
    static void waitForToast(String text) {
        // The count test rejects an older toast with the same text, such as an earlier success
        // toast; the text test reads only the latest toast, so if another toast follows the
        // expected one the wait does not end.
        waitFor(() -> ShadowToast.shownToastCount() > toasts && text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a row until the picker it opens shows (its options arrive by HTTP). */
    static void tapForPicker(Activity activity, int id) {
        // The dialog showing before the tap is remembered so that a picker left over from an
        // earlier step does not count.
        Dialog before = ShadowDialog.getLatestDialog();
        // The tap is repeated inside the wait because a tap made before the options have arrived
        // opens nothing; each round clicks again until a new, showing dialog appears.
        waitFor(() -> {
            AccountTest.click(activity, id);
            Dialog now = ShadowDialog.getLatestDialog();
            return now != null && now != before && now.isShowing();
        });
    }

    /** Taps a view until it starts an activity (what it starts arrives by HTTP); returns that activity. */
    static <T extends Activity> T tapForNext(Activity activity, int id) {
        // Same retry pattern as tapForPicker: the click repeats until the activity has recorded a
        // started activity.
        waitFor(() -> {
            AccountTest.click(activity, id);
            // peekNextStartedActivity leaves the started intent queued, so next can still take it.
            return Shadows.shadowOf(activity).peekNextStartedActivity() != null;
        });
        return next(activity);
    }

    /** The list of the job tab of the main screen. */
    static RecyclerView jobList(MainActivity main) {
        // swipe_target is the list inside the tab's swipe-to-load layout.
        return fragment(main, AgentAndComJobFragment.class).getView().findViewById(R.id.swipe_target);
    }

    /** Job tab (empty list) → add: my posted jobs. */
    static RecruitJobActivity myJobs(MainActivity main) {
        // Row 0 must be the empty list's placeholder holding the add button; once the account has
        // jobs, row 0 is a job row and this lookup fails.
        row(jobList(main), 0).findViewById(R.id.btn_add).performClick();
        return next(main);
    }

    /** My posted jobs → add: the new-job screen. */
    static AddNewJobActivity newJob(RecruitJobActivity mine) {
        AccountTest.click(mine, R.id.btn_add);
        return next(mine);
    }

    /** Posts a NORMAL job through the form, waits for the reply; returns the job as the stand-in keeps it. */
    static Rec postJob(RecruitJobActivity mine, String title) {
        AddNewJobActivity add = newJob(mine);
        fillJob(add, title);
        // The count is taken after the form is filled and before publish, so toasts shown while
        // filling cannot end the wait.
        toasts = ShadowToast.shownToastCount();
        AccountTest.click(add, R.id.btn_publish);
        waitForToast("提交成功！");
        // The extra idle lets the screen finish after its success toast before isFinishing is
        // checked.
        idle(500);
        assertTrue(add.isFinishing());
        // The job is read back from the server's list, which relies on the server appending each
        // new job at the end.
        return lastJob();
    }

    /** Waits until some row of the list shows the given text in the given view; returns that row. */
    static View rowWith(RecyclerView list, int id, String text) {
        // A one-element array lets the lambda hand the found row out, since a lambda can only
        // capture effectively final locals.
        View[] found = new View[1];
        waitFor(() -> {
            // Each pass counts and lays out the rows again, so rows that arrive during the wait
            // are seen.
            for (int i = 0; i < rows(list); i++) {
                View r = row(list, i);
                // A row without the view, such as an empty placeholder, is skipped instead of
                // making text throw.
                if (r.findViewById(id) != null && text.equals(text(r, id))) {
                    found[0] = r;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * A job seeker registers (the app is then logged in as the seeker), finds the job on the home list,
     * reads it and, if asked, sends the resume. The resume's contents come from the resume area's
     * screens; here they are written straight into the stand-in. Returns the seeker's account id.
     */
    static int seeker(String name, String jobTitle, boolean deliver) {
        // Registering leaves the app logged in as this seeker; callers switch back with logInAgain
        // before acting as the enterprise again.
        String phone = AccountTest.register("user", "Secret_8");
        Rec account = SERVER.state().account(phone);
        account.set("title", name);
        // The resume is written into the server's state directly; its edu 3 is what
        // talentEvaluationsAreShown later sees rendered as the degree text.
        Rec resume = Rec.of("accountId", account.i("id"), "title", name, "mobile", phone, "icon", "",
                "gender", "男", "birthday", "1995-06-01", "industryId", 10102, "edu", 3, "exp", 2,
                "advantage", "能吃苦，会修机床。", "workState", 1, "gmtCreate", backend.State.now());
        resume.list("edus");
        resume.list("exps");
        resume.list("projects");
        // Stored under the seeker's account id, the same id seekerId finds by name.
        SERVER.state().resumes.put(account.i("id"), resume);
        MainActivity main = main();
        // The seeker's home tab is UserJobFragment; the job shows there only once the home list
        // has loaded, hence the wait inside rowWith.
        RecyclerView home = fragment(main, com.garviro.main.post.fragment.UserJobFragment.class).getView()
                .findViewById(R.id.swipe_target);
        // item is the clickable area inside the row, not the row view itself.
        rowWith(home, R.id.tv_job_name, jobTitle).findViewById(R.id.item).performClick();
        com.garviro.main.post.activity.JobDetailActivity detail = next(main);
        // The detail's title arrives by HTTP, so the wait ends once the requested job is shown.
        waitFor(() -> jobTitle.equals(text(detail.getWindow().getDecorView(), R.id.tv_job_name)));
        if (deliver) {
            AccountTest.click(detail, R.id.btn_send);
            // The send button's text changes once the delivery has gone through, so the caller
            // goes on only after the delivery exists.
            waitFor(() -> "已发送简历".equals(text(detail.getWindow().getDecorView(), R.id.btn_send)));
        }
        return account.i("id");
    }

    /** Opens the me tab of the main screen, which loads the balance into the preferences; back to the job tab. */
    static void loadBalance(MainActivity main, int expected) {
        // main_tabs holds one child per tab: the last child is the me tab and the first the job
        // tab.
        android.widget.LinearLayout bar = main.findViewById(R.id.main_tabs);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // getBalance can be null before the me tab loads; checking null first keeps the comparison
        // from unboxing null. Waiting on the exact amount also checks the credit given to the
        // server.
        waitFor(() -> UserPrefs.getBalance(main) != null && UserPrefs.getBalance(main) == expected);
        bar.getChildAt(0).performClick();
    }

    /** Enters the pay password into the pay dialog shown last and confirms it. */
    static void payWith(String password) {
        Dialog pay = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is the app's pay dialog and is showing, so a recharge
        // dialog in its place is caught here.
        assertTrue(pay instanceof com.garviro.widget.PayPasswordDialog && pay.isShowing());
        ((TextView) pay.findViewById(R.id.edt_pass)).setText(password);
        pay.findViewById(R.id.btn_pay).performClick();
        idle(1);
    }

    /**
     * A certified enterprise with a pay password and 1000 on its balance posts an agent-mode job
     * (reward 50 a head, 3 heads) through the form; returns the enterprise's account.
     */
    static String postAgentModeJob(String title) {
        String boss = certified("enterprise");
        // The pay password and the 1000 credit are set in the server's state directly; loadBalance
        // then makes the app read the 1000.
        SERVER.state().account(boss).set("payPassword", "123456");
        SERVER.state().credit(boss, 1000);
        MainActivity main = main();
        loadBalance(main, 1000);
        AddNewJobActivity add = newJob(myJobs(main));
        fillJob(add, title);
        // Option 1 of the model picker switches the form to agent mode, which shows the reward
        // field.
        AccountTest.click(add, R.id.rl_model);
        pick(1);
        // A reward of 50 a head with the form's 3 heads makes a pool of 150.
        AccountTest.type(add, R.id.edt_reward, "50");
        AccountTest.click(add, R.id.btn_publish);
        // Taken after publish and before payment, since publish only opens the pay dialog and the
        // success toast follows the payment.
        toasts = ShadowToast.shownToastCount();
        payWith("123456");
        waitForToast("提交成功！");
        // 1000 − 50 × 3 = 850: the whole pool is taken when the job is posted.
        assertEquals(850, SERVER.state().balance(boss));
        return boss;
    }

    /** An agent's main screen → the job market tab → the job of this title: its detail. */
    static com.garviro.main.post.activity.JobDetailActivity marketJob(String title) {
        MainActivity main = main();
        ((android.widget.LinearLayout) main.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
        RecyclerView market = fragment(main, com.garviro.main.post.fragment.AgentPageAllFragment.class).getView()
                .findViewById(R.id.swipe_target);
        rowWith(market, R.id.tv_job_name, title).findViewById(R.id.item).performClick();
        com.garviro.main.post.activity.JobDetailActivity detail = next(main);
        waitFor(() -> title.equals(text(detail.getWindow().getDecorView(), R.id.tv_job_name)));
        return detail;
    }

    static Rec lastJob() {
        // Throws if no job has been posted, since index −1 is out of range.
        return SERVER.state().jobs.get(SERVER.state().jobs.size() - 1);
    }

    /** Waits until row 0 of the list shows the given text in the given view. */
    static View waitForRow(RecyclerView list, int id, String text) {
        // Only row 0 is checked, so this suits lists where the expected job comes first, such as a
        // list with one job.
        waitFor(() -> {
            View r = row(list, 0);
            return r.findViewById(id) != null && text.equals(text(r, id));
        });
        // Lays the list out again and returns row 0 afresh, since the view seen inside the wait
        // may have been rebound since.
        return row(list, 0);
    }

    /** New-job screen → work address → add: picks the first province/city/district and saves; picks it in the list. */
    static void addAddress(AddNewJobActivity add) {
        AccountTest.click(add, R.id.rl_address);
        JobAddressListActivity list = next(add);
        AccountTest.click(list, R.id.btn_add);
        AddNewAddressActivity address = next(list);
        // Confirming before a city is chosen must show the missing-city toast, which checks the
        // form's validation before the real entry.
        AccountTest.click(address, R.id.confirm);
        assertEquals("请选择工作城市！", ShadowToast.getTextOfLatestToast());
        // The region options arrive by HTTP, so the tap is retried until the picker shows.
        tapForPicker(address, R.id.rl_city);
        // Wheel indexes 0, 0 and 1 give the region text asserted next; jobAddressIsAddedAndPicked
        // checks the ids the server stores for it.
        pick(0, 0, 1);
        assertEquals("陕西省西安市碑林区", text(address.getWindow().getDecorView(), R.id.tv_city));
        toasts = ShadowToast.shownToastCount();
        AccountTest.click(address, R.id.confirm);
        waitForToast("提交成功！");
        idle(500);
        assertTrue(address.isFinishing());
        RecyclerView rows = list.findViewById(R.id.rlv);
        // The address list reloads after the save; the wait ends once its first row has bound an
        // address.
        waitFor(() -> row(rows, 0).findViewById(R.id.tv_address) != null);
        assertEquals("陕西省西安市碑林区", text(row(rows, 0), R.id.tv_address));
        // Tapping the address picks it for the job and closes the list, as the assert below
        // checks.
        row(rows, 0).findViewById(R.id.item).performClick();
        idle(1);
        assertTrue(list.isFinishing());
    }

    /** Fills the new-job form (NORMAL mode) with the given title, 3 people, its first address. */
    static void fillJob(AddNewJobActivity add, String title) {
        AccountTest.type(add, R.id.edt_name, title);
        // Three heads; postAgentModeJob multiplies its reward by this count.
        AccountTest.type(add, R.id.edt_man, "3");
        AccountTest.type(add, R.id.edt_tel, "13900000000");
        // The industry lists load by HTTP, so tapForNext retries until the industry screen starts.
        ChooseIndustryActivity industry = tapForNext(add, R.id.rl_industry);
        // Row 0 of the first list, then row 1 of the third list, picks the industry whose name is
        // asserted below and which the server stores as industryId 10102.
        row(industry.findViewById(R.id.rlv_one), 0).findViewById(R.id.item).performClick();
        row(industry.findViewById(R.id.rlv_three), 1).findViewById(R.id.tv_name).performClick();
        // Without this hand-back the form's industry text would stay unchanged.
        returnResult(add, industry);
        assertEquals("技术员", text(add.getWindow().getDecorView(), R.id.tv_industry));
        AccountTest.click(add, R.id.rl_salary);
        // Salary wheels 4 and 11 give 5000 - 10000; 10000 is exactly 2 × 5000, the most the picker
        // allows, as salaryRangeIsSwappedAndCapped shows.
        pick(4, 11);
        assertEquals("5000 - 10000", text(add.getWindow().getDecorView(), R.id.tv_salary));
        // Education and experience options come by HTTP, hence tapForPicker; the salary and age
        // pickers open with a plain click.
        tapForPicker(add, R.id.rl_edus);
        pick(2);
        tapForPicker(add, R.id.rl_exps);
        pick(1);
        AccountTest.click(add, R.id.rl_min_age);
        // Age wheels 4 and 19 are stored as minAge 20 and maxAge 35, as enterprisePostsAJob
        // asserts.
        pick(4);
        AccountTest.click(add, R.id.rl_max_age);
        pick(19);
        addAddress(add);
        AccountTest.click(add, R.id.rl_gift);
        JobGiftActivity gifts = next(add);
        ViewGroup tags = gifts.findViewById(R.id.fly_gift);
        // Tag children 0 and 2 are toggled on; the custom tag added next joins them.
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        AccountTest.click(gifts, R.id.tv_add);
        AddNewJobGiftActivity gift = next(gifts);
        AccountTest.type(gift, R.id.edt_gift, "包吃住");
        AccountTest.click(gift, R.id.btn_save);
        // Two hand-backs in order: the custom gift goes back to the gift screen, then the
        // confirmed gift set goes back to the form.
        returnResult(gifts, gift);
        AccountTest.click(gifts, R.id.btn_confirm);
        returnResult(add, gifts);
        AccountTest.click(add, R.id.rl_describe);
        EdtJobDescribeActivity describe = next(add);
        AccountTest.type(describe, R.id.edt_content, "负责设备调试与维护。");
        AccountTest.click(describe, R.id.btn_save);
        returnResult(add, describe);
    }

    // ---- jobs ----

    /** The job tab is gated by certification (an agent is sent to the agent certification); certified, it lists the open jobs (empty: add one). */
    @Test
    public void jobTabIsGatedByCertification() {
        // Registered but not certified, so the tab shows the certification prompt and hides the
        // list.
        String account = AccountTest.register("agent", "Secret_7");
        MainActivity main = main();
        View tab = fragment(main, AgentAndComJobFragment.class).getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_cer_null).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.swipeToLoad).getVisibility());
        AccountTest.click(main, R.id.btn_cer);
        // getNextStartedActivity also takes the intent off the queue, so a later check will not
        // see it again.
        Intent cer = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("com.garviro.main.me.activity.reallyname.AgentCerActivity", cer.getComponent().getClassName());
        // The extra tells the certification screen which kind of account is certifying.
        assertEquals("agent", cer.getStringExtra("cer_company_or_agent"));

        // Certification is decided on the server; a fresh login and a fresh main screen then pick
        // it up.
        SERVER.state().decideCert(account, true);
        logInAgain(account);
        main = main();
        tab = fragment(main, AgentAndComJobFragment.class).getView();
        assertEquals(View.GONE, tab.findViewById(R.id.ll_cer_null).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.swipeToLoad).getVisibility());
        RecruitJobActivity mine = myJobs(main);
        idle(10);
        // One row with no job name: the empty list's placeholder.
        assertEquals(1, rows(mine.findViewById(R.id.swipe_target)));
        assertTrue(row(mine.findViewById(R.id.swipe_target), 0).findViewById(R.id.tv_job_name) == null);
    }

    /** A certified enterprise posts a NORMAL job through the form and its pickers; the lists show it. */
    @Test
    public void enterprisePostsAJob() {
        certified("enterprise");
        MainActivity main = main();
        RecruitJobActivity mine = myJobs(main);
        AddNewJobActivity add = newJob(mine);
        AccountTest.type(add, R.id.edt_name, "设备工程师");
        // Publishing with only the title shows the missing-headcount toast, so the headcount is
        // checked before industry, salary and the other empty fields.
        AccountTest.click(add, R.id.btn_publish);
        assertEquals("请输入招聘人数！", ShadowToast.getTextOfLatestToast());
        // The title stays typed; fillJob types it again along with everything else.
        fillJob(add, "设备工程师");
        toasts = ShadowToast.shownToastCount();
        AccountTest.click(add, R.id.btn_publish);
        waitForToast("提交成功！");
        idle(500);
        assertTrue(add.isFinishing());
        Rec job = lastJob();
        assertEquals("设备工程师", job.s("title"));
        assertEquals(3, job.i("count"));
        assertEquals(10102, job.i("industryId"));
        assertEquals(5000, job.i("minSalary"));
        assertEquals(10000, job.i("maxSalary"));
        assertEquals(2, job.i("edu"));
        // Experience wheel 1 in fillJob is stored as exp 2, and education wheel 2 as edu 2.
        assertEquals(2, job.i("exp"));
        assertEquals(20, job.i("minAge"));
        assertEquals(35, job.i("maxAge"));
        assertEquals("NORMAL", job.s("mode"));
        // The tags hold both the custom gift typed in fillJob and 五险一金 from one of the toggled
        // tags.
        assertTrue(job.s("tags").contains("包吃住") && job.s("tags").contains("五险一金"));
        assertEquals("负责设备调试与维护。", job.s("description"));

        idle(300);
        View mineRow = waitForRow(mine.findViewById(R.id.swipe_target), R.id.tv_job_name, "设备工程师");
        assertEquals("招聘人数：3", text(mineRow, R.id.tv_hot_count));
        // Setting the swipe layout refreshing makes the tab reload, so the new job shows without
        // starting the main screen again.
        fragment(main, AgentAndComJobFragment.class).getView().<com.aspsine.swipetoloadlayout.SwipeToLoadLayout>findViewById(R.id.swipeToLoad).setRefreshing(true);
        View tabRow = waitForRow(jobList(main), R.id.tv_name, "设备工程师");
        // No resume has been delivered yet, so the count shows 0.
        assertEquals("0", text(tabRow, R.id.tv_resume_count));
        tabRow.performClick();
        Intent received = Shadows.shadowOf(main).getNextStartedActivity();
        // Tapping the row itself passes the job's id along with intent_index 0.
        assertEquals(job.i("id"), received.getIntExtra("job_recruitId", -1));
        assertEquals(0, received.getIntExtra("intent_index", -1));
    }

    /** A work address is added (city picked from the regions) and picked for the job. */
    @Test
    public void jobAddressIsAddedAndPicked() {
        String account = certified("enterprise");
        AddNewJobActivity add = newJob(myJobs(main()));
        addAddress(add);
        assertEquals("陕西省西安市碑林区", text(add.getWindow().getDecorView(), R.id.tv_address));
        // The newest location is the last one in the server's list.
        Rec location = SERVER.state().locations.get(SERVER.state().locations.size() - 1);
        assertEquals(SERVER.state().account(account).i("id"), location.i("accountId"));
        // These are the ids the server stores for the region picked with wheels 0, 0 and 1.
        assertEquals(610000, location.i("provinceId"));
        assertEquals(610100, location.i("cityId"));
        assertEquals(610103, location.i("districtId"));
        assertEquals("陕西省西安市碑林区", location.s("detail"));
    }

    /** My job's detail (shared to WeChat); close it (it moves to the offline tab) and reopen it. */
    @Test
    public void enterpriseClosesAndReopensAJob() {
        certified("enterprise");
        RecruitJobActivity mine = myJobs(main());
        // postJob returns the server's record, which the test then watches for state changes.
        Rec job = postJob(mine, "仓库管理员");
        idle(300);
        waitForRow(mine.findViewById(R.id.swipe_target), R.id.tv_job_name, "仓库管理员").performClick();
        CompanyJobDetailActivity detail = next(mine);
        waitFor(() -> "仓库管理员".equals(text(detail.getWindow().getDecorView(), R.id.tv_job_name)));
        // tv_out1 is the close control, shown for an open job.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_out1).getVisibility());
        AccountTest.click(detail, R.id.img_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof com.garviro.widget.ShareDialog && share.isShowing());
        // shareUrl is a static field, so it holds the URL of the share dialog built last; it must
        // end with this job's id.
        assertTrue(com.garviro.widget.ShareDialog.shareUrl.endsWith("&recruitId=" + job.i("id")));
        share.findViewById(R.id.ll_wechat_friends).performClick();
        // Choosing a share target dismisses the dialog.
        assertTrue(!share.isShowing());
        AccountTest.click(detail, R.id.tv_out1);
        // The close shows first on the server's record; then the detail closes itself.
        waitFor(() -> "CLOSE".equals(job.s("state")));
        waitFor(detail::isFinishing);

        // rb_out selects the offline tab, where the closed job now comes first.
        AccountTest.click(mine, R.id.rb_out);
        waitForRow(mine.findViewById(R.id.swipe_target), R.id.tv_job_name, "仓库管理员").performClick();
        CompanyJobDetailActivity closed = next(mine);
        waitFor(() -> "仓库管理员".equals(text(closed.getWindow().getDecorView(), R.id.tv_job_name))
                && closed.findViewById(R.id.tv_publish).getVisibility() == View.VISIBLE);
        AccountTest.click(closed, R.id.tv_publish);
        waitFor(() -> "OPEN".equals(job.s("state")));
    }

    /** From my job's detail the form opens filled; the changed title is saved. */
    @Test
    public void enterpriseEditsAJob() {
        certified("enterprise");
        RecruitJobActivity mine = myJobs(main());
        Rec job = postJob(mine, "质检员");
        idle(300);
        waitForRow(mine.findViewById(R.id.swipe_target), R.id.tv_job_name, "质检员").performClick();
        CompanyJobDetailActivity detail = next(mine);
        waitFor(() -> "质检员".equals(text(detail.getWindow().getDecorView(), R.id.tv_job_name)));
        AccountTest.click(detail, R.id.tv_edt_job);
        AddNewJobActivity edit = next(detail);
        // The button's edit text shows the form opened in edit mode rather than as a new job.
        assertEquals("确认修改职位", text(edit.getWindow().getDecorView(), R.id.btn_publish));
        assertEquals("质检员", text(edit.getWindow().getDecorView(), R.id.edt_name));
        // Address and industry come filled from the job, so only the title is retyped.
        assertEquals("陕西省西安市碑林区", text(edit.getWindow().getDecorView(), R.id.tv_address));
        assertEquals("技术员", text(edit.getWindow().getDecorView(), R.id.tv_industry));
        AccountTest.type(edit, R.id.edt_name, "高级质检员");
        toasts = ShadowToast.shownToastCount();
        AccountTest.click(edit, R.id.btn_publish);
        waitForToast("提交成功！");
        // job is the record postJob returned, so these asserts need the server to change that
        // record in place; count, industry and mode stay as posted.
        assertEquals("高级质检员", job.s("title"));
        assertEquals(3, job.i("count"));
        assertEquals(10102, job.i("industryId"));
        assertEquals("NORMAL", job.s("mode"));
    }

    /**
     * An agent-mode post asks for the reward against the balance and the pay password;
     * it is refused without enough balance (recharge dialog; the server refuses a short balance) and
     * with a wrong password; with enough balance the reward pool is paid.
     */
    @Test
    public void agentPaysTheRewardWhenPosting() {
        String account = certified("agent");
        SERVER.state().account(account).set("payPassword", "123456");
        // A balance of 50 lies between the two rewards tried below, 100 and 20.
        SERVER.state().credit(account, 50);
        MainActivity main = main();
        loadBalance(main, 50);
        AddNewJobActivity add = newJob(myJobs(main));
        fillJob(add, "销售代表");
        AccountTest.click(add, R.id.rl_model);
        pick(1);
        // Agent mode shows the reward row.
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_reward).getVisibility());
        // Job count before the attempts; the refused payment must not add a job.
        int jobs = SERVER.state().jobs.size();

        // With reward 100, publish opens the recharge dialog instead of the pay dialog, and it
        // shows the balance, 50.
        AccountTest.type(add, R.id.edt_reward, "100");
        AccountTest.click(add, R.id.btn_publish);
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertEquals("50", text(recharge.getWindow().getDecorView(), R.id.tv_count));
        recharge.findViewById(R.id.btn_recharge).performClick();
        assertEquals("com.garviro.main.me.activity.trade.RechargeActivity",
                Shadows.shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        // With reward 20 the pay dialog opens and shows the pool, 20 × 3 = 60.
        AccountTest.type(add, R.id.edt_reward, "20");
        AccountTest.click(add, R.id.btn_publish);
        assertEquals("60", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_bit));
        toasts = ShadowToast.shownToastCount();
        payWith("123456");
        // The server holds 50 against 60 and refuses, so no job is added.
        waitForToast("余额不足，请先充值");
        assertEquals(jobs, SERVER.state().jobs.size());

        // Credit 100 brings the server balance to 150.
        SERVER.state().credit(account, 100);
        AccountTest.click(add, R.id.btn_publish);
        toasts = ShadowToast.shownToastCount();
        // A wrong password is refused by its toast; the next publish opens the pay dialog again.
        payWith("654321");
        waitForToast("支付密码错误");
        AccountTest.click(add, R.id.btn_publish);
        toasts = ShadowToast.shownToastCount();
        payWith("123456");
        waitForToast("提交成功！");
        Rec job = lastJob();
        assertEquals("AGENT", job.s("mode"));
        assertEquals(20, job.i("price"));
        assertEquals(60, job.i("amount"));
        // 150 − 60 = 90.
        assertEquals(90, SERVER.state().balance(account));
    }

    /**
     * An enterprise posts the job; the seekers find it and send their resumes; the enterprise logs in
     * again and opens the received resumes from the job tab's row. Returns that screen.
     */
    static com.garviro.main.post.activity.ReceiveResumeListActivity received(String title, String... seekers) {
        String boss = certified("enterprise");
        postJob(myJobs(main()), title);
        for (String name : seekers) {
            // Each seeker registers in turn, so the app ends logged in as the last seeker and must
            // switch back.
            seeker(name, title, true);
        }
        logInAgain(boss);
        MainActivity main = main();
        // ll_receive is the received-resumes part of the job's row in the tab.
        rowWith(jobList(main), R.id.tv_name, title).findViewById(R.id.ll_receive).performClick();
        return next(main);
    }

    static RecyclerView receivedRows(com.garviro.main.post.activity.ReceiveResumeListActivity list, int tab) {
        // Picks the fragment by its index in the manager, so it depends on the order the screen
        // adds its tabs.
        return list.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.swipe_target);
    }

    @SuppressWarnings("unchecked")
    static RecyclerView receivedTab(com.garviro.main.post.activity.ReceiveResumeListActivity list, Class<? extends Fragment> cls) {
        // Looks the tab up by class rather than by index as receivedRows does, so the order the
        // tabs were added does not matter.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView().findViewById(R.id.swipe_target);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Taps the text view of the confirm dialog shown last (the app's own two-button layout). */
    static void confirm(String expectedContent) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(expectedContent, text(dialog.getWindow().getDecorView(), R.id.tv_content));
        // tv_confirm is the confirm side of the app's two-button layout; the cancel side is never
        // tapped here.
        dialog.findViewById(R.id.tv_confirm).performClick();
        idle(1);
    }

    /** The resumes received for a job, all and by state (the state drop-down). */
    @Test
    public void receivedResumesAreListedByState() {
        com.garviro.main.post.activity.ReceiveResumeListActivity list = received("装配工", "李雷", "韩梅梅");
        assertEquals("装配工", text(list.getWindow().getDecorView(), R.id.toolbar_title));
        // Tab 0 is the list of all received resumes.
        RecyclerView rows = receivedRows(list, 0);
        // Waiting for the second seeker first makes sure both deliveries are listed before one is
        // opened.
        rowWith(rows, R.id.tv_name, "韩梅梅");
        // This applicant's resume names no gender.
        SERVER.state().resumes.get(seekerId("李雷")).remove("gender");
        // The detail must still load and show the name with the gender gone from the resume.
        rowWith(rows, R.id.tv_name, "李雷").findViewById(R.id.item).performClick();
        com.garviro.main.post.activity.ReceiveResumeDetailActivity read = next(list);
        waitFor(() -> "李雷".equals(text(read.getWindow().getDecorView(), R.id.tv_name)));
        // Opening a resume leaves the all list at two rows.
        assertEquals(2, rows(rows));

        AccountTest.click(list, R.id.rl_receive);
        // The state drop-down is a PopupWindow, found through the application's shadow as the
        // latest one shown.
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView states = popup.getContentView().findViewById(R.id.rlv);
        // Row 1 of the popup is the state checked by its text; row 0 is not checked.
        assertEquals("待沟通", text(row(states, 1), R.id.tv_name));
        row(states, 1).findViewById(R.id.item).performClick();
        assertEquals("待沟通", text(list.getWindow().getDecorView(), R.id.tv_receive));
        // Choosing the state reloads the list, and only one of the two deliveries is in that
        // state.
        waitFor(() -> rows(rows) == 1);
        assertEquals("李雷", text(row(rows, 0), R.id.tv_name));
    }

    /** Read a delivered resume; refuse it (confirm), or hire (confirm, IM card to the seeker); chat. */
    @Test
    public void receivedResumeIsRefusedOrHired() {
        com.garviro.main.post.activity.ReceiveResumeListActivity list = received("焊工", "张伟", "王芳");
        RecyclerView rows = receivedRows(list, 0);
        rowWith(rows, R.id.tv_name, "张伟").findViewById(R.id.item).performClick();
        com.garviro.main.post.activity.ReceiveResumeDetailActivity zhang = next(list);
        View screen = zhang.getWindow().getDecorView();
        waitFor(() -> "张伟".equals(text(screen, R.id.tv_name)));
        // Opened but not yet acted on, the state label still shows 未看.
        assertEquals("未看", text(screen, R.id.tv_state_label));
        assertEquals("制造业/机械制造", text(screen, R.id.tv_expect));
        // Refusing opens a confirm dialog; toasts is taken before confirming because the toast
        // follows the server's reply.
        AccountTest.click(zhang, R.id.tv_refuse);
        toasts = ShadowToast.shownToastCount();
        confirm("确认拒绝面试？");
        waitForToast("拒绝成功！");
        assertEquals("拒面", text(screen, R.id.tv_state_label));
        Rec job = lastJob();
        int zhangId = seekerId("张伟");
        // The server's delivery record now holds state 3.
        assertEquals(3, backendDelivery(job.i("id"), zhangId).i("rightNowState"));
        AccountTest.click(zhang, R.id.btn_look);
        // btn_look opens the delivery's progress screen.
        com.garviro.main.me.activity.applyrecord.RecommendResumeProgressActivity progress = next(zhang);
        waitFor(() -> "焊工".equals(text(progress.getWindow().getDecorView(), R.id.tv_post)));
        RecyclerView timeline = progress.findViewById(R.id.rlv);
        // Three timeline rows, the last carrying the refusal text.
        assertEquals(3, rows(timeline));
        assertEquals("不合适", text(row(timeline, 2), R.id.tv_content));

        rowWith(rows, R.id.tv_name, "王芳").findViewById(R.id.item).performClick();
        com.garviro.main.post.activity.ReceiveResumeDetailActivity wang = next(list);
        View wangScreen = wang.getWindow().getDecorView();
        waitFor(() -> "王芳".equals(text(wangScreen, R.id.tv_name)));
        AccountTest.click(wang, R.id.tv_invite_entry);
        toasts = ShadowToast.shownToastCount();
        confirm("确认录用？");
        waitForToast("邀请入职成功！");
        assertEquals("录取", text(wangScreen, R.id.tv_state_label));
        int wangId = seekerId("王芳");
        // Hiring sets state 5 on the server and sends the seeker an IM message of type
        // SHY:INVITEETRY.
        assertEquals(5, backendDelivery(job.i("id"), wangId).i("rightNowState"));
        assertEquals("SHY:INVITEETRY", lastMessageTo(wangId).getObjectName());

        AccountTest.click(wang, R.id.tv_entry_chat);
        Intent chat = Shadows.shadowOf(wang).getNextStartedActivity();
        // The chat is started by a URI whose targetId is the seeker's account id as a string.
        assertEquals(String.valueOf(wangId), chat.getData().getQueryParameter("targetId"));
    }

    /** Invite a candidate to an interview (contact, phone, date and time pickers, address). */
    @Test
    public void candidateIsInvitedToAnInterview() {
        com.garviro.main.post.activity.ReceiveResumeListActivity list = received("电工", "刘洋");
        rowWith(receivedRows(list, 0), R.id.tv_name, "刘洋").findViewById(R.id.item).performClick();
        com.garviro.main.post.activity.ReceiveResumeDetailActivity detail = next(list);
        waitFor(() -> "刘洋".equals(text(detail.getWindow().getDecorView(), R.id.tv_name)));
        AccountTest.click(detail, R.id.tv_invite_view);
        com.garviro.main.post.activity.InterViewActivity invite = next(detail);
        // Committing the empty form stops at the first check, the contact.
        AccountTest.click(invite, R.id.btn_commit);
        assertEquals("请输入联系人！", ShadowToast.getTextOfLatestToast());
        AccountTest.type(invite, R.id.edt_man, "赵经理");
        AccountTest.type(invite, R.id.edt_num, "02988886666");
        AccountTest.click(invite, R.id.rl_date);
        // No wheels are set: the date dialog is confirmed as it opens.
        pick();
        AccountTest.click(invite, R.id.rl_time);
        // Time wheels 14 and 30 give 14:30.
        pick(14, 30);
        assertEquals("14:30", text(invite.getWindow().getDecorView(), R.id.tv_time));
        AccountTest.click(invite, R.id.btn_commit);
        // With contact, phone, date and time set, the next missing field is the address.
        assertEquals("请输入面试地址！", ShadowToast.getTextOfLatestToast());
        AccountTest.type(invite, R.id.edt_address, "高新路1号");
        toasts = ShadowToast.shownToastCount();
        AccountTest.click(invite, R.id.btn_commit);
        waitForToast("邀约成功！");
        idle(600);
        assertTrue(invite.isFinishing());
        // The detail behind the invite screen now shows the invited label.
        assertEquals("邀请", text(detail.getWindow().getDecorView(), R.id.tv_state_label));
        int liuId = seekerId("刘洋");
        Rec delivery = backendDelivery(lastJob().i("id"), liuId);
        assertEquals(4, delivery.i("rightNowState"));
        // The interview details sit on the last entry of the delivery's states list.
        Rec interview = delivery.list("states").get(delivery.list("states").size() - 1).rec("interview");
        assertEquals("赵经理", interview.s("contact"));
        // The stored time is the shown date, a space, then the picked time.
        assertEquals(text(invite.getWindow().getDecorView(), R.id.tv_date) + " 14:30", interview.s("interviewTime"));
        assertEquals("SHY:INTERVIEW", lastMessageTo(liuId).getObjectName());
    }

    /** The id of the seeker of this name registered last. */
    static int seekerId(String name) {
        // Starts at −1, which is returned when no seeker of that name exists.
        int id = -1;
        for (Rec a : SERVER.state().accounts) {
            // Only accounts with role user count, so an enterprise or agent with the same title is
            // skipped.
            if (name.equals(a.s("title")) && "user".equals(a.s("role"))) {
                // There is no break, so a later match replaces an earlier one and the account
                // listed last wins.
                id = a.i("id");
            }
        }
        return id;
    }

    static Rec backendDelivery(int recruitId, int accountId) {
        // Returns the first delivery for the pair and throws when the seeker has not delivered to
        // that job.
        for (Rec d : SERVER.state().deliveries) {
            if (d.i("recruitId") == recruitId && d.i("accountId") == accountId) {
                return d;
            }
        }
        throw new AssertionError("no delivery");
    }

    /** The last message the logged-in user sent to the given account over the IM relay. */
    static io.rong.imlib.model.Message lastMessageTo(int accountId) {
        io.rong.imlib.model.Message[] last = new io.rong.imlib.model.Message[1];
        // Asks the RongIM client for the single latest message of the private conversation with
        // that account id.
        io.rong.imlib.RongIMClient.getInstance().getLatestMessages(io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                String.valueOf(accountId), 1, new io.rong.imlib.RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                    @Override
                    public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                        // An empty result leaves the slot null, so the wait below keeps going.
                        last[0] = messages.isEmpty() ? null : messages.get(0);
                    }

                    // An error sets nothing either, so the wait below does not end on an error.
                    @Override
                    public void onError(io.rong.imlib.RongIMClient.ErrorCode errorCode) {
                    }
                });
        // The callback may come later, so the result is waited for rather than read at once.
        waitFor(() -> last[0] != null);
        return last[0];
    }

    /**
     * Who viewed my job and the system's recommended talents; unlocking a resume spends a free
     * view (the phone shows); without views left it is refused and offers the resume packages.
     */
    @Test
    public void viewerResumeIsUnlockedWithAView() {
        String boss = certified("enterprise");
        postJob(myJobs(main()), "钳工");
        // deliver is false: both seekers only open the job, which makes them viewers without a
        // delivery.
        int viewer = seeker("陈晨", "钳工", false);
        seeker("周杰", "钳工", false);
        String viewerPhone = SERVER.state().accountById(viewer).s("phone");
        logInAgain(boss);
        MainActivity main = main();
        // ll_scan is the viewers part of the job's row.
        rowWith(jobList(main), R.id.tv_name, "钳工").findViewById(R.id.ll_scan).performClick();
        com.garviro.main.post.activity.ReceiveResumeListActivity list = next(main);
        RecyclerView viewers = receivedTab(list, com.garviro.main.post.fragment.resume.LookMeResumeFragment.class);
        rowWith(viewers, R.id.tv_name, "周杰");
        rowWith(viewers, R.id.tv_name, "陈晨").findViewById(R.id.item).performClick();
        com.garviro.main.post.activity.LookAndSystemResumeDetailActivity detail = next(list);
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> "陈晨".equals(text(screen, R.id.tv_name)) && detail.findViewById(R.id.rl_free).getVisibility() == View.VISIBLE);
        // While locked, the phone shows empty.
        assertEquals("", text(screen, R.id.tv_phone));
        // Locked: no 聊一聊 yet, and only the free card's 我知道了, which goes with its card.
        assertFalse(detail.findViewById(R.id.tv_chat).isShown());
        assertFalse(detail.findViewById(R.id.btn_ten_see).isShown());
        // btn_free dismisses the free-view card.
        AccountTest.click(detail, R.id.btn_free);
        assertFalse(detail.findViewById(R.id.btn_free).isShown());
        // Free views are read before unlocking so the check below can prove exactly one is spent.
        int freeViews = SERVER.state().account(boss).i("freeViews");
        AccountTest.click(detail, R.id.tv_contact);
        // Unlocking shows the phone and the invite controls together.
        waitFor(() -> viewerPhone.equals(text(screen, R.id.tv_phone))
                && detail.findViewById(R.id.ll_invite).getVisibility() == View.VISIBLE);
        assertTrue(detail.findViewById(R.id.tv_chat).isShown());
        assertTrue(detail.findViewById(R.id.tv_invite).isShown());
        assertEquals(freeViews - 1, SERVER.state().account(boss).i("freeViews"));

        // The views are used up (the free ones and any bought): unlocking is refused, packages are offered.
        SERVER.state().account(boss).set("freeViews", 0).set("views", 0);
        // rl_recommend switches to the recommended-talents tab, then found by its fragment class.
        AccountTest.click(list, R.id.rl_recommend);
        RecyclerView recommended = receivedTab(list, com.garviro.main.post.fragment.resume.SysRecommendFragment.class);
        rowWith(recommended, R.id.tv_name, "周杰").findViewById(R.id.item).performClick();
        com.garviro.main.post.activity.LookAndSystemResumeDetailActivity locked = next(list);
        // The locked detail shows btn_contact instead of the free card.
        waitFor(() -> locked.findViewById(R.id.btn_contact).getVisibility() == View.VISIBLE);
        assertFalse(locked.findViewById(R.id.tv_chat).isShown());
        AccountTest.click(locked, R.id.btn_contact);
        // confirm taps the dialog's confirm side, which starts the package purchase screen.
        confirm("您的简历套餐次数不足，请购买简历套餐后再试");
        assertEquals("com.garviro.main.me.activity.trade.BuyServiceActivity",
                Shadows.shadowOf(locked).getNextStartedActivity().getComponent().getClassName());
        // The phone stays empty because nothing was unlocked.
        assertEquals("", text(locked.getWindow().getDecorView(), R.id.tv_phone));
    }

    /** In agent mode, closing returns the reward pool; reopening asks for the pay password and pays it again. */
    @Test
    public void agentModeJobReopensWithThePayPassword() {
        String boss = postAgentModeJob("推销员");
        Rec job = lastJob();
        MainActivity main = main();
        android.widget.LinearLayout bar = main.findViewById(R.id.main_tabs);
        // myJobs needs the job tab empty, which it no longer is after posting, so my jobs are
        // reached through the me tab's post row.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        AccountTest.click(main, R.id.rl_post);
        RecruitJobActivity mine = next(main);
        waitForRow(mine.findViewById(R.id.swipe_target), R.id.tv_job_name, "推销员").performClick();
        CompanyJobDetailActivity detail = next(mine);
        // tv_bit shows the pool, 50 × 3 = 150.
        waitFor(() -> "150".equals(text(detail.getWindow().getDecorView(), R.id.tv_bit)));
        AccountTest.click(detail, R.id.tv_out1);
        waitFor(() -> "CLOSE".equals(job.s("state")));
        // Closing refunds the pool: 850 + 150 = 1000.
        assertEquals(1000, SERVER.state().balance(boss));

        AccountTest.click(mine, R.id.rb_out);
        waitForRow(mine.findViewById(R.id.swipe_target), R.id.tv_job_name, "推销员").performClick();
        CompanyJobDetailActivity closed = next(mine);
        waitFor(() -> closed.findViewById(R.id.tv_publish).getVisibility() == View.VISIBLE
                && "150".equals(text(closed.getWindow().getDecorView(), R.id.tv_bit)));
        AccountTest.click(closed, R.id.tv_publish);
        // Reopening asks for the whole pool again.
        assertEquals("150", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_bit));
        toasts = ShadowToast.shownToastCount();
        payWith("111111");
        waitForToast("支付密码错误");
        // A wrong password leaves the job closed.
        assertEquals("CLOSE", job.s("state"));
        AccountTest.click(closed, R.id.tv_publish);
        payWith("123456");
        waitFor(() -> "OPEN".equals(job.s("state")));
        // Paying again takes 150: 1000 − 150 = 850.
        assertEquals(850, SERVER.state().balance(boss));
    }

    /** The agent job market lists others' agent-mode jobs with their reward; a row opens the job. */
    @Test
    public void agentBrowsesTheJobMarket() {
        // The enterprise posts first; then a new agent registers and is certified, so the market
        // lists another account's job.
        postAgentModeJob("理货员");
        certified("agent");
        MainActivity main = main();
        ((android.widget.LinearLayout) main.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
        RecyclerView market = fragment(main, com.garviro.main.post.fragment.AgentPageAllFragment.class).getView()
                .findViewById(R.id.swipe_target);
        View row = rowWith(market, R.id.tv_job_name, "理货员");
        // The market row shows the reward per head, 50, and the headcount, 3.
        assertEquals("50", text(row, R.id.tv_bit));
        assertEquals("3", text(row, R.id.tv_hot_count));
        row.findViewById(R.id.item).performClick();
        com.garviro.main.post.activity.JobDetailActivity detail = next(main);
        waitFor(() -> "理货员".equals(text(detail.getWindow().getDecorView(), R.id.tv_job_name)));
        // The detail opened from the market shows the recommend controls.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_recommend).getVisibility());
    }

    /**
     * An agent recommends a talent to a market job (all talents → the talent's
     * detail: unlock with a free view, add to the pool, which recommends; IM card to the talent);
     * the talent-pool mode refuses an empty choice; the job's progress lists the pushed talent.
     */
    @Test
    public void agentRecommendsATalentAndFollowsTheProgress() {
        postAgentModeJob("搬运工");
        Rec job = lastJob();
        // The talent only views the job; deliver is false.
        int talent = seeker("孙丽", "搬运工", false);
        String talentPhone = SERVER.state().accountById(talent).s("phone");
        String agent = certified("agent");
        int agentId = SERVER.state().account(agent).i("id");
        com.garviro.main.post.activity.JobDetailActivity detail = marketJob("搬运工");
        AccountTest.click(detail, R.id.tv_recommend_all);
        com.garviro.main.post.activity.ChooseTalentActivity all;
        // A filter tapped before its options have arrived (the server is held busy) only marks its tab.
        synchronized (SERVER.state()) {
            // The lock is released at the block's closing brace, after the tap, so the tap lands
            // before any reply that needs that lock.
            all = next(detail);
            all.findViewById(R.id.rl_edus).performClick();
        }
        // The education tab is marked selected although no options were shown.
        assertTrue(all.findViewById(R.id.tv_edu).isSelected());
        // The bottom confirm bar is hidden in all-talents mode and shown in the pool mode below.
        assertEquals(View.GONE, all.findViewById(R.id.ll_bottom).getVisibility());
        rowWith(all.findViewById(R.id.swipe_target), R.id.tv_name, "孙丽").findViewById(R.id.item).performClick();
        com.garviro.main.post.activity.RecommendTalentDetailActivity one = next(all);
        View screen = one.getWindow().getDecorView();
        waitFor(() -> "孙丽".equals(text(screen, R.id.tv_name)) && one.findViewById(R.id.rl_free).getVisibility() == View.VISIBLE);
        assertEquals("", text(screen, R.id.tv_phone));
        assertFalse(one.findViewById(R.id.btn_ten_see).isShown());
        // tv_contact unlocks with a free view; the phone and the add control then show.
        AccountTest.click(one, R.id.tv_contact);
        waitFor(() -> talentPhone.equals(text(screen, R.id.tv_phone)) && one.findViewById(R.id.ll_add).getVisibility() == View.VISIBLE);
        toasts = ShadowToast.shownToastCount();
        // Adding to the pool both stores the talent and sends the recommendation, as the three
        // checks below show.
        AccountTest.click(one, R.id.tv_add);
        waitForToast("提交成功！");
        assertTrue(one.isFinishing());
        assertTrue(SERVER.state().talentPool.stream().anyMatch(t -> t.i("ownerId") == agentId && t.i("accountId") == talent));
        assertTrue(SERVER.state().talentInvites.stream().anyMatch(i -> i.i("agentId") == agentId
                && i.i("recruitId") == job.i("id") && i.i("accountId") == talent));
        assertEquals("SHY:INVITE", lastMessageTo(talent).getObjectName());

        AccountTest.click(detail, R.id.tv_recommend_my_talent);
        com.garviro.main.post.activity.ChooseTalentActivity pool = next(detail);
        assertEquals(View.VISIBLE, pool.findViewById(R.id.ll_bottom).getVisibility());
        rowWith(pool.findViewById(R.id.swipe_target), R.id.tv_name, "孙丽");
        // Confirming with no talent chosen shows the choose-talent toast.
        AccountTest.click(pool, R.id.tv_confirm);
        assertEquals("请选择人才！", ShadowToast.getTextOfLatestToast());

        // A fresh market visit; once the job has a pushed talent its detail shows the progress
        // control.
        com.garviro.main.post.activity.JobDetailActivity again = marketJob("搬运工");
        waitFor(() -> again.findViewById(R.id.img_progress).getVisibility() == View.VISIBLE);
        AccountTest.click(again, R.id.img_progress);
        com.garviro.main.post.activity.ResumeProgressListActivity progress = next(again);
        idle(10);
        // Fragment 0 of the progress screen lists the pushed talents.
        RecyclerView pushed = progress.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.swipe_target);
        rowWith(pushed, R.id.tv_name, "孙丽");
    }

    /** A received resume's rating opens the talent's evaluations. */
    @Test
    public void talentEvaluationsAreShown() {
        com.garviro.main.post.activity.ReceiveResumeListActivity list = received("叉车工", "吴磊");
        int talent = seekerId("吴磊");
        // An agent rated this talent in its talent pool (the talent pool area's rating screen).
        Rec rated = Rec.of("ownerId", -1, "accountId", talent, "star", 4, "evaluate", "踏实肯干", "gmtCreate", backend.State.now());
        rated.list("evaluations").add(Rec.of("star", 4, "evaluate", "踏实肯干", "gmtModified", backend.State.now()));
        SERVER.state().talentPool.add(rated);
        // ll_ratting is the rating part of the received row.
        rowWith(receivedRows(list, 0), R.id.tv_name, "吴磊").findViewById(R.id.ll_ratting).performClick();
        com.garviro.main.post.activity.TalentEvaluateActivity evaluations = next(list);
        View screen = evaluations.getWindow().getDecorView();
        // edu 3 from the resume seeker wrote shows as 大专; the age text is checked only for its
        // suffix.
        assertEquals("大专", text(screen, R.id.tv_degree));
        assertTrue(text(screen, R.id.tv_age).endsWith("岁"));
        RecyclerView rows = evaluations.findViewById(R.id.swipe_target);
        assertEquals("踏实肯干", text(rowWith(rows, R.id.tv_evaluated, "踏实肯干"), R.id.tv_evaluated));
    }

    // ---- rules the jobs rest on ----

    /** The salary picker keeps min ≤ max ≤ 2 × min: a reversed pick is swapped, then capped. */
    @Test
    public void salaryRangeIsSwappedAndCapped() {
        // Launched on its own with no intent; the salary picker opens with a plain click, not
        // tapForPicker.
        AddNewJobActivity add = launch(AddNewJobActivity.class, null);
        AccountTest.click(add, R.id.rl_salary);
        // Reversed, the first wheel above the second: the smaller end becomes 3000 and the larger
        // is held to 2 × 3000 = 6000.
        pick(7, 2);
        assertEquals("3000 - 6000", text(add.getWindow().getDecorView(), R.id.tv_salary));
        AccountTest.click(add, R.id.rl_salary);
        // In order and within the cap, since 3000 ≤ 2 × 2000 = 4000, so it is kept as picked.
        pick(1, 2);
        assertEquals("2000 - 3000", text(add.getWindow().getDecorView(), R.id.tv_salary));
    }

    /** System tags come as "text_#RRGGBB": each becomes a tag of that text drawn in that colour. */
    @Test
    public void systemTagsTakeTheirColourFromTheSuffix() {
        android.widget.LinearLayout tags = new android.widget.LinearLayout(RuntimeEnvironment.getApplication());
        com.garviro.util.TagViewUtils.addColoredTags(RuntimeEnvironment.getApplication(), tags,
                new String[]{"大专_#4A90E2", "2年经验_#F5A623"}, new android.widget.LinearLayout.LayoutParams(-2, -2));
        assertEquals(2, tags.getChildCount());
        // The suffix from the underscore on is dropped from the shown text.
        assertEquals("大专", ((TextView) tags.getChildAt(0)).getText().toString());
        // Tag 1 takes the colour named in its suffix.
        assertEquals(android.graphics.Color.parseColor("#F5A623"), ((TextView) tags.getChildAt(1)).getCurrentTextColor());
    }

    /** A job's location line joins city, district, experience and education with grey " | " separators. */
    @Test
    public void locationLineJoinsItsPartsWithSeparators() {
        TextView line = new TextView(RuntimeEnvironment.getApplication());
        // Four parts give three separators.
        com.garviro.util.TagViewUtils.setColoredTagText(RuntimeEnvironment.getApplication(), line, "西安市", "碑林区", "1-3年", "大专");
        assertEquals("西安市 | 碑林区 | 1-3年 | 大专", line.getText().toString());
        android.text.Spanned spanned = (android.text.Spanned) line.getText();
        android.text.style.ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), android.text.style.ForegroundColorSpan.class);
        // Only the separators get a colour span; the parts keep the view's own colour.
        assertEquals(3, spans.length);
        // The first span covers exactly the first " | ".
        assertEquals(" | ", spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());
    }

    /** The interview date picker starts from now: the date parts use the 24-hour clock. */
    @Test
    public void currentDatePartsUseThe24HourClock() {
        String[] parts = com.garviro.util.TimeUtils.getCurrentDateParts();
        // Six parts, with index 3 holding the hour.
        assertEquals(6, parts.length);
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        int shown = Integer.parseInt(parts[3]);
        // Accepts the hour read here or the next one; % 24 wraps 23 to 0, so at 23 the parts may
        // show 23 or 0.
        assertTrue(shown == hour || shown == (hour + 1) % 24);
    }
}
