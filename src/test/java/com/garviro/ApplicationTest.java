/*
 * Drives the job seeker's application flows end to end under Robolectric: set-up data is created
 * by sending requests through the app's own model classes to SERVER, screens are reached by
 * clicking through the main tabs as a user would, and each check reads both the texts on screen
 * and the records SERVER keeps. Requests and list loads finish on the main looper, so every check
 * that follows a load waits with waitFor first. The tests read the current token from UserPrefs
 * straight after account() or a log-in, so which account acts depends on the order of those calls.
 * Chat screens are kept in a list and torn down by closeChats, both before another account enters
 * and after each test.
 */
package com.garviro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.app.base.model.BaseModel;
import com.garviro.entity.BaseResponse;
import com.garviro.main.explain.fragment.MainExplainFragment;
import com.garviro.main.me.activity.applyrecord.ApplyRecordActivity;
import com.garviro.main.me.activity.applyrecord.InviteDetailActivity;
import com.garviro.main.me.activity.applyrecord.SendResumeDetailActivity;
import com.garviro.main.me.activity.comment.CommentAllActivity;
import com.garviro.main.me.fragment.MeFragment;
import com.garviro.main.message.activity.ChatListActivity;
import com.garviro.main.post.activity.InterViewDetailActivity;
import com.garviro.main.post.activity.JobDetailActivity;
import com.garviro.model.CreateJobModel;
import com.garviro.model.CreateLocationModel;
import com.garviro.model.DeliverViewModel;
import com.garviro.model.DeliveringModel;
import com.garviro.model.EnterpriseInvitedModel;
import com.garviro.model.InappropriateModel;
import com.garviro.model.InviteRecruitModel;
import com.garviro.model.InvitedEmployModel;
import com.garviro.rongim.activity.ConversationActivity;
import com.garviro.rongim.entity.To;
import com.garviro.rongim.sender.MessageSender;
import com.garviro.util.UserPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Rec;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Application jobs of the seeker: my applications by state, an application's timeline with the
 * answers to an interview and an offer, the invitations received in chat, the invitation detail
 * the employer or agent opens from the card they sent, and rating the company and the agent.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest extends AppTestBase {

    /**
     * One password for every account these tests register, so token(), enter() and
     * AccountTest.logIn can log in as any of them later.
     */
    private static final String PW = "Secret_9";

    private static Context app() {
        // The Robolectric application serves as the Context for reading the stored token and
        // account id.
        return RuntimeEnvironment.getApplication();
    }

    // ---- set-up through the app's models (the posting and applying screens are other areas' jobs) ----

    /** Sends one request through the app's model (params[0] is the token); returns the reply's data. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object call(Class<? extends BaseModel> cls, String... params) {
        // onSuccess stores the response here; waitFor keeps running the main looper until it is
        // set, so call() returns only after the reply has been handled.
        AtomicReference<BaseResponse> reply = new AtomicReference<>();
        // The raw Class cast lets any BaseModel subclass pass through ModelFactory.create without
        // a generic type mismatch.
        BaseModel model = ModelFactory.create((Class) cls);
        model.setParams(params).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                reply.set(response);
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed request throws from inside the callback instead of leaving reply empty
                // until waitFor gives up after 30 s.
                throw new AssertionError(code + " " + message);
            }
        });
        waitFor(() -> reply.get() != null);
        // A delivered reply must still carry code 0; its message becomes the assertion text, so a
        // rejected request fails with the server's reason.
        assertEquals(reply.get().getMessage(), 0, reply.get().getCode());
        // Callers cast the data themselves; the create models return a numeric id, which id()
        // reads.
        return reply.get().getData();
    }

    private static int id(Object data) {
        // Reads through Number rather than Integer, so an id parsed as Long or Double still works:
        // 7.0 gives 7.
        return ((Number) data).intValue();
    }

    /** Registers an account of this type under this name (approved if not a seeker); returns it. */
    static String account(String userType, String name) {
        // AccountTest.register returns the new account's name, used below as the key of its server
        // record.
        String account = AccountTest.register(userType, PW);
        // The title set here is the name the lists, cards and chat rows later show for this
        // account.
        SERVER.state().account(account).set("title", name);
        // Only the "user" type is left without a decision; enterprise and agent accounts get
        // decideCert(..., true) at once.
        if (!"user".equals(userType)) {
            SERVER.state().decideCert(account, true);
        }
        return account;
    }

    private static String token(String account) {
        AccountTest.logIn(account, PW);
        // The token is read after the log-in, so it belongs to the account just logged in.
        return UserPrefs.getToken(app());
    }

    static int accountId(String account) {
        // The numeric id SERVER gave the account; invitations name the seeker by it and delivery()
        // matches on it.
        return SERVER.state().account(account).i("id");
    }

    /** Posts a NORMAL job at an address in 西安市碑林区 as the account of the token; returns its id. */
    static int job(String token, String title) throws JSONException {
        // A job needs a locationId, so the location is created first and its returned id goes into
        // the job's JSON.
        JSONObject location = new JSONObject().put("provinceId", 610000).put("cityId", 610100)
                .put("districtId", 610103).put("detail", "陕西省西安市碑林区南大街1号")
                .put("latitude", 34.26).put("longitude", 108.95)
                .put("businessesArray", new JSONArray());
        int locationId = id(call(CreateLocationModel.class, token, location.toString()));
        // minSalary 4000 and maxSalary 6000 are what rows later show as "4k - 6k"; changing them
        // means changing those asserts.
        JSONObject job = new JSONObject().put("title", title).put("count", "2").put("description", title + "，五险一金")
                .put("edu", 2).put("exp", 2).put("industryId", 20202).put("minSalary", 4000).put("maxSalary", 6000)
                .put("minAge", 18).put("maxAge", 45).put("mobile", "02988886666").put("mode", "NORMAL")
                .put("tags", "包吃,包住").put("locationId", locationId);
        return id(call(CreateJobModel.class, token, job.toString()));
    }

    /** The seeker of the token applies to a job (through an agent's invitation when agentId is given). */
    static void apply(String token, int recruitId, String agentId) {
        // An empty agentId is a direct application; an agent's account id makes the delivery carry
        // that agentId, as the chat test checks.
        call(DeliveringModel.class, token, String.valueOf(recruitId), agentId);
    }

    /** The employer invites the seeker to an interview; returns the delivery id the card carries. */
    static int inviteToInterview(String token, int recruitId, int seekerId) throws JSONException {
        // The contact, address and time set here are compared word for word on the timeline and
        // the interview card.
        JSONObject json = new JSONObject().put("agentId", "").put("contact", "王经理")
                .put("contactNumber", "02988886666").put("interviewAddr", "西安市碑林区南大街1号")
                .put("interviewRemark", "请带身份证").put("interviewTime", "2030-05-06 09:30")
                .put("inviteeId", seekerId).put("recruitId", recruitId);
        // The returned delivery id is what MessageSender puts on the interview card.
        return id(call(EnterpriseInvitedModel.class, token, json.toString()));
    }

    /** The employer offers the seeker the job; returns the delivery id the card carries. */
    private static int offer(String token, int recruitId, int seekerId) {
        // Parameters are positional: seeker id comes before job id here, the reverse of the order
        // in the arguments.
        return id(call(InvitedEmployModel.class, token, String.valueOf(seekerId), String.valueOf(recruitId)));
    }

    private static Rec delivery(int recruitId, int seekerId) {
        // Linear scan returning the first delivery for this job and seeker; each test applies once
        // per job, so that is the only one.
        for (Rec d : SERVER.state().deliveries) {
            if (d.i("recruitId") == recruitId && d.i("accountId") == seekerId) {
                return d;
            }
        }
        throw new AssertionError("no delivery");
    }

    /** The state codes of a delivery's timeline in the backend stand-in. */
    private static List<Integer> states(Rec delivery) {
        List<Integer> out = new ArrayList<>();
        // The records' order is the timeline's order, so asserts compare whole sequences such as
        // [1, 4, 5].
        for (Rec s : delivery.list("states")) {
            out.add(s.i("state"));
        }
        return out;
    }

    // ---- screens ----

    private static String text(View root, int id) {
        // The id must name a TextView (or a subclass such as a Button) under root, or the cast or
        // the lookup fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view also finds views in the toolbar, such as toolbar_title.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Lays a list out as on a tall screen, so that every row has its view. */
    private static void layOut(RecyclerView list) {
        // Width exactly 1080 px, height up to 40000 px: enough for the RecyclerView to lay out all
        // 21 rows of the longest list here, not just a screenful, so each position has a view
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        // Lays the list out at the height it measured, so every row gets a bound position.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The item view of row i of a list. */
    static View row(RecyclerView list, int i) {
        // Lays out again on each call, so rows added by a load since the last look have holders.
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        // A null holder means position i was not laid out, for example when it is beyond the
        // adapter's item count.
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }

    /** The texts of a view in every row of a list (none when it shows its empty view). */
    static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        layOut(list);
        // A list with no adapter yet counts as zero rows, so waits on column() simply keep
        // polling.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Rows without this view are skipped instead of failing, so an index in the result
            // matches the adapter position only when every row has the view.
            if (holder != null && holder.itemView.findViewById(id) != null) {
                out.add(text(holder.itemView, id));
            }
        }
        return out;
    }

    /** The part of a text view's text that its first colour span marks. */
    private static String highlighted(TextView view) {
        android.text.Spanned text = (android.text.Spanned) view.getText();
        // Takes the first ForegroundColorSpan; the text must be Spanned and hold at least one such
        // span, or the cast or the [0] fails.
        Object span = text.getSpans(0, text.length(), android.text.style.ForegroundColorSpan.class)[0];
        // Example: in a card text whose job title alone is coloured, this returns exactly the job
        // title.
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    /** Main screen → 我的 → 我的申请记录: the applications screen. */
    static ApplyRecordActivity applications() {
        // Launched with a null intent, as the main screen needs no extras here.
        MainActivity main = launch(MainActivity.class, null);
        LinearLayout bar = main.findViewById(R.id.main_tabs);
        // The last child of the tab bar is the tab that holds MeFragment; a tab added after it
        // would change what this clicks.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // Running the looper commits the fragment switch, so MeFragment has a view to search
        // below.
        idle(1);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Every fragment is checked, but only MeFragment's apply-record row is clicked.
            if (f instanceof MeFragment) {
                f.getView().findViewById(R.id.rl_apply_record).performClick();
            }
        }
        // next() launches whatever the click asked to start, here the applications screen.
        return next(main);
    }

    /** The list of one tab of the applications screen (the tab is chosen first). */
    static RecyclerView tab(ApplyRecordActivity screen, int index) {
        // The pager's adapter supplies the page whose list is returned.
        ViewPager pager = screen.findViewById(R.id.viewPager);
        ((android.support.design.widget.TabLayout) screen.findViewById(R.id.mTabLayout)).getTabAt(index).select();
        idle(1);
        // Reads the page through getItem(index) and then its view; this happens after the tab is
        // selected and the looper has run.
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // swipe_target is the RecyclerView inside the page's swipe layout.
        return page.getView().findViewById(R.id.swipe_target);
    }

    /** Applications → tab 全部 → the row of this job: its timeline. */
    private static SendResumeDetailActivity timeline(String title) {
        ApplyRecordActivity screen = applications();
        RecyclerView list = tab(screen, 0);
        // The list fills after an HTTP reply, so the title is awaited before its row is looked up.
        waitFor(() -> column(list, R.id.tv_post).contains(title));
        // The click goes to the row's item view, which starts the detail screen; the title's index
        // stands for the position because every row has tv_post.
        row(list, column(list, R.id.tv_post).indexOf(title)).findViewById(R.id.item).performClick();
        SendResumeDetailActivity detail = next(screen);
        RecyclerView steps = detail.findViewById(R.id.rlv);
        // Waits until the timeline has at least one step, so callers can read it without waiting
        // again.
        waitFor(() -> !column(steps, R.id.tv_state).isEmpty());
        return detail;
    }

    // ---- chat ----

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Logs in and opens the main screen, which connects to the IM as this account. */
    private static MainActivity enter(String account) {
        // Logging in first means the main screen connects to chat with this account's token.
        AccountTest.logIn(account, PW);
        MainActivity main = launch(MainActivity.class, null);
        String me = String.valueOf(UserPrefs.getAccountId(main));
        // Waits until the IM client reports this account as its current user, meaning the
        // connection for this account is up.
        waitFor(() -> me.equals(RongIMClient.getInstance().getCurrentUserId()));
        idle(10);
        return main;
    }

    private static ListView listView(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The conversation list id names either the ListView itself or a container whose first
        // child is the ListView.
        return view instanceof ListView ? (ListView) view : (ListView) ((ViewGroup) view).getChildAt(0);
    }

    private static void tap(ListView list, int position) {
        // Builds a fresh row from the adapter with no recycled view, so any position works whether
        // or not it is laid out; performItemClick passes the position as the id too.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        idle(10);
    }

    /** Main screen → 解读 → messages → the conversation with this name: the chat screen. */
    private ConversationActivity chatWith(MainActivity main, String name) {
        LinearLayout bar = main.findViewById(R.id.main_tabs);
        // The second-to-last tab holds MainExplainFragment, whose messages row opens the chat
        // list.
        bar.getChildAt(bar.getChildCount() - 2).performClick();
        idle(10);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainExplainFragment) {
                f.getView().findViewById(R.id.rl_msg).performClick();
            }
        }
        ChatListActivity chats = next(main);
        idle(10);
        ListView rows = listView(chats, R.id.conversation_list);
        int found = -1;
        // Scans every row; if two conversations share the name, the last one wins.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (name.equals(text(rows.getAdapter().getView(i, null, rows), R.id.tv_name))) {
                found = i;
            }
        }
        // A missing conversation fails here rather than tapping position -1.
        assertTrue("no chat with " + name, found >= 0);
        tap(rows, found);
        // Built directly instead of through next() so the controller is kept for closeChats.
        Intent intent = Shadows.shadowOf(chats).getNextStartedActivity();
        ActivityController<ConversationActivity> chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        // Remembered so closeChats can take the screen through pause, stop and destroy.
        opened.add(chat);
        idle(10);
        return chat.get();
    }

    /** Taps the card at this position of a chat; returns the screen it opens. */
    private static <T extends Activity> T tapCard(ConversationActivity chat, int position) {
        // The position is the message's index in the chat, 0 for the first card sent in it.
        tap(listView(chat, R.id.rc_list), position);
        return next(chat);
    }

    /** Closes the chats opened (as logging out does) before another account logs in. */
    @After
    public void closeChats() {
        for (ActivityController<? extends Activity> c : opened) {
            // Takes each chat screen through pause, stop and destroy, in that order.
            c.pause().stop().destroy();
        }
        // Cleared so the @After run after an explicit mid-test call does not tear the same screens
        // down twice.
        opened.clear();
    }

    // ---- jobs ----

    /** My applications, all and by state (viewed, invited, unsuitable), as the employer left them. */
    @Test
    public void applicationsAreListedByState() throws Exception {
        String boss = account("enterprise", "西安华工机械");
        String bossToken = UserPrefs.getToken(app());
        // Four jobs, posted in this order; the list later shows them newest first.
        int welder = job(bossToken, "焊工");
        int fitter = job(bossToken, "钳工");
        int electrician = job(bossToken, "电工");
        int turner = job(bossToken, "车工");
        String seeker = account("user", "李雷");
        String seekerToken = UserPrefs.getToken(app());
        int me = accountId(seeker);
        // Applies in posting order, so the newest-first list reads turner, electrician, fitter,
        // welder.
        for (int job : new int[] {welder, fitter, electrician, turner}) {
            apply(seekerToken, job, "");
        }
        // Viewing the fitter application moves it to the viewed tab and rightNowState 2.
        call(DeliverViewModel.class, bossToken, String.valueOf(fitter), String.valueOf(me));
        inviteToInterview(bossToken, electrician, me);
        // Marks the turner application unsuitable; it ends in the fourth tab with rightNowState 3.
        call(InappropriateModel.class, bossToken, String.valueOf(turner), String.valueOf(me), "3");

        // The seeker, registered last, is the session the screens open under.
        ApplyRecordActivity screen = applications();
        assertEquals("申请记录", text(screen, R.id.toolbar_title));
        RecyclerView all = tab(screen, 0);
        // Waits for all four rows before reading any column.
        waitFor(() -> column(all, R.id.tv_post).size() == 4);
        assertEquals(Arrays.asList("车工", "电工", "钳工", "焊工"), column(all, R.id.tv_post));
        // Statuses line up with the posts above: turner refused, electrician invited, fitter
        // viewed, welder not viewed.
        assertEquals(Arrays.asList("【已拒绝】", "【已邀请】", "【已查看】", "【未查看】"), column(all, R.id.tv_status));
        // Row 3 is the welder application, the oldest and untouched by the employer.
        View first = row(all, 3);
        assertEquals("西安市 | 西安华工机械", text(first, R.id.tv_location));
        assertEquals("4k - 6k", text(first, R.id.tv_money));
        // The date line shows the server's deliverTime as stored, after a fixed label.
        assertEquals("投递日期：" + delivery(welder, me).s("deliverTime"), text(first, R.id.tv_date));
        // The rating button is hidden on this untouched direct application.
        assertEquals(View.GONE, first.findViewById(R.id.btn_comment).getVisibility());

        // Each state tab is read in turn; selecting a tab runs the looper so its page has a view.
        RecyclerView viewed = tab(screen, 1);
        waitFor(() -> column(viewed, R.id.tv_post).equals(Arrays.asList("钳工")));
        RecyclerView invited = tab(screen, 2);
        waitFor(() -> column(invited, R.id.tv_post).equals(Arrays.asList("电工")));
        RecyclerView unsuitable = tab(screen, 3);
        waitFor(() -> column(unsuitable, R.id.tv_post).equals(Arrays.asList("车工")));
        // SERVER's rightNowState per delivery, traced from the calls above: viewed 2, invited 4,
        // unsuitable 3.
        assertEquals(2, delivery(fitter, me).i("rightNowState"));
        assertEquals(4, delivery(electrician, me).i("rightNowState"));
        assertEquals(3, delivery(turner, me).i("rightNowState"));
    }

    /**
     * An application's timeline shows each step the employer took; the seeker confirms the
     * interview, then the offer, on it; the job row opens the job.
     */
    @Test
    public void timelineConfirmsTheInterviewAndTheOffer() throws Exception {
        String boss = account("enterprise", "西安华工机械");
        String bossToken = UserPrefs.getToken(app());
        int job = job(bossToken, "装配工");
        String seeker = account("user", "韩梅梅");
        int me = accountId(seeker);
        // The token read here is the seeker's, registered just before.
        apply(UserPrefs.getToken(app()), job, "");
        inviteToInterview(bossToken, job, me);
        // The seeker logs in so the screens opened next show this seeker's applications.
        AccountTest.logIn(seeker, PW);

        SendResumeDetailActivity detail = timeline("装配工");
        assertEquals("装配工", text(detail, R.id.tv_post));
        assertEquals("西安市 | 西安华工机械", text(detail, R.id.tv_location));
        RecyclerView steps = detail.findViewById(R.id.rlv);
        // Two steps so far: the application and the interview invitation.
        assertEquals(Arrays.asList("投递成功", "面试邀请"), column(steps, R.id.tv_state));
        // The first step shows no action button; only the invitation row offers one.
        assertFalse(row(steps, 0).findViewById(R.id.btn_join).isShown());
        View invitation = row(steps, 1);
        assertEquals("联系人：王经理", text(invitation, R.id.tv_contact));
        assertEquals("面试时间：2030-05-06 09:30", text(invitation, R.id.tv_inter_time));
        assertEquals("西安市碑林区南大街1号", text(invitation, R.id.tv_address));
        assertEquals("确认面试", text(invitation, R.id.btn_join));
        // Confirming posts to the server and the timeline reloads with a third step.
        invitation.findViewById(R.id.btn_join).performClick();
        waitFor(() -> column(steps, R.id.tv_state).size() == 3);
        // On the server the confirmation adds code 5 after the invitation's 4.
        assertEquals(Arrays.asList(1, 4, 5), states(delivery(job, me)));
        assertEquals("已确认面试", text(row(steps, 1), R.id.btn_join));
        // The confirmed button keeps its label but no longer takes clicks.
        assertFalse(row(steps, 1).findViewById(R.id.btn_join).isClickable());
        assertEquals("确认面试", text(row(steps, 2), R.id.tv_state));

        // The offer is sent after the first detail screen was read; timeline() opens the screens
        // again to read the timeline with the offer.
        offer(bossToken, job, me);
        detail = timeline("装配工");
        RecyclerView offered = detail.findViewById(R.id.rlv);
        assertEquals(Arrays.asList("投递成功", "面试邀请", "确认面试", "入职邀请"), column(offered, R.id.tv_state));
        View offerRow = row(offered, 3);
        assertEquals("确认入职", text(offerRow, R.id.btn_join));
        // Only the label and its line break are compared, not the date after them.
        assertTrue(text(offerRow, R.id.tv_expire_date).startsWith("入职失效时间：\n"));
        offerRow.findViewById(R.id.btn_join).performClick();
        waitFor(() -> column(offered, R.id.tv_state).size() == 5);
        // Confirming the offer adds 7 after the offer's 6, giving five codes in all.
        assertEquals(Arrays.asList(1, 4, 5, 6, 7), states(delivery(job, me)));
        assertEquals("确认入职", text(row(offered, 4), R.id.tv_state));

        // The job row starts JobDetailActivity, whose intent carries the job id and the employer's
        // account id, both as strings.
        AccountTest.click(detail, R.id.rl_job);
        Intent open = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(job), open.getStringExtra("job_recruitId"));
        assertEquals(String.valueOf(accountId(boss)), open.getStringExtra("account_Id"));
    }

    /**
     * Invitations received in chat. An agent's card invites the seeker to apply (the resume
     * goes out through the agent); the employer's interview card and offer card are agreed to.
     */
    @Test
    public void invitationsAreAnsweredFromTheChat() throws Exception {
        String boss = account("enterprise", "西安华工机械");
        String bossToken = UserPrefs.getToken(app());
        int job = job(bossToken, "叉车司机");
        String agent = account("agent", "张经纪");
        String seeker = account("user", "王强");
        int me = accountId(seeker);
        // The seeker's server record supplies the icon placed on the cards' recipient.
        Rec seekerRec = SERVER.state().account(seeker);
        To to = new To(me, seekerRec.s("icon"), "王强");

        MainActivity main = enter(agent);
        JSONObject push = new JSONObject().put("recruitId", job).put("accountIds", new JSONArray().put(me));
        // The push record for this job and seeker is created on the server before the card that
        // points to it is sent.
        call(InviteRecruitModel.class, UserPrefs.getToken(app()), push.toString());
        // The card names its type, recipient, text and the job id it carries.
        new MessageSender().send(main, "SHY:INVITE", to, "邀请投递简历", job);
        idle(10);

        // The seeker enters and opens the chat titled with the agent's name.
        ConversationActivity chat = chatWith(enter(seeker), "张经纪");
        InterViewDetailActivity invite = tapCard(chat, 0);
        // The detail loads over HTTP, so the agent's name is awaited before other texts are read.
        waitFor(() -> "张经纪".equals(text(invite, R.id.tv_agent_name)));
        assertEquals("邀请通知", text(invite, R.id.tv_title));
        assertEquals("您好，您非常适合西安华工机械的叉车司机职位，十分高兴的推荐并邀请你投递简历到该公司！",
                text(invite, R.id.tv_content));
        // Only the job title is coloured in the invitation text.
        assertEquals("叉车司机", highlighted(invite.findViewById(R.id.tv_content)));
        assertEquals("投递简历", text(invite, R.id.btn_send));
        // Applying from the card submits the resume; the delivery records the agent who sent the
        // card.
        AccountTest.click(invite, R.id.btn_send);
        waitFor(() -> "投递简历成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(invite.isFinishing());
        Rec delivery = delivery(job, me);
        assertEquals(accountId(agent), delivery.i("agentId"));
        // The seeker's chat is closed before the employer enters as another account.
        closeChats();

        main = enter(boss);
        // The interview card carries the delivery id this call returns, not the job id.
        int card = inviteToInterview(UserPrefs.getToken(app()), job, me);
        new MessageSender().send(main, "SHY:INTERVIEW", to, "面试邀请", card);
        idle(10);
        chat = chatWith(enter(seeker), "西安华工机械");
        InterViewDetailActivity interview = tapCard(chat, 0);
        waitFor(() -> text(interview, R.id.tv_job).equals("面试岗位：叉车司机"));
        assertEquals("面试时间：2030-05-06 09:30", text(interview, R.id.tv_time));
        assertEquals("联系人：王经理", text(interview, R.id.tv_contact_man));
        assertEquals("叉车司机", highlighted(interview.findViewById(R.id.tv_content)));
        assertEquals("同意面试", text(interview, R.id.btn_confirm_view));
        AccountTest.click(interview, R.id.btn_confirm_view);
        waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(interview.isFinishing());
        // Reuses the delivery record found after the first step and reads its states as they stand
        // now.
        assertEquals(Arrays.asList(1, 4, 5), states(delivery));
        closeChats();

        main = enter(boss);
        card = offer(UserPrefs.getToken(app()), job, me);
        new MessageSender().send(main, "SHY:INVITEETRY", to, "邀请入职", card);
        idle(10);
        chat = chatWith(enter(seeker), "西安华工机械");
        // The employer's chat now holds the interview card at 0 and the offer card at 1.
        InterViewDetailActivity entry = tapCard(chat, 1);
        waitFor(() -> text(entry, R.id.tv_job).equals("入职岗位：叉车司机"));
        assertEquals("公司名称：西安华工机械", text(entry, R.id.tv_address));
        assertEquals(View.VISIBLE, entry.findViewById(R.id.tv_deadLine).getVisibility());
        AccountTest.click(entry, R.id.btn_confirm_entry);
        // Waits for both the toast and the finishing screen, since either may come first.
        waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()) && entry.isFinishing());
        assertEquals(Arrays.asList(1, 4, 5, 6, 7), states(delivery));
    }

    /**
     * The employer opens the interview and offer cards it sent, the agent the invitation card
     * it sent; each shows the job and the application's timeline.
     */
    @Test
    public void sentCardsOpenTheInvitationDetail() throws Exception {
        String boss = account("enterprise", "西安华工机械");
        int job = job(UserPrefs.getToken(app()), "仓库管理员");
        String agent = account("agent", "张经纪");
        String seeker = account("user", "王强");
        String seekerToken = UserPrefs.getToken(app());
        int me = accountId(seeker);
        // The recipient here has no icon.
        To to = new To(me, "", "王强");

        MainActivity main = enter(agent);
        call(InviteRecruitModel.class, UserPrefs.getToken(app()),
                new JSONObject().put("recruitId", job).put("accountIds", new JSONArray().put(me)).toString());
        new MessageSender().send(main, "SHY:INVITE", to, "邀请投递简历", job);
        idle(10);
        // The seeker applies through the agent after the push, so the timeline includes the push
        // steps.
        apply(seekerToken, job, String.valueOf(accountId(agent)));
        main = enter(boss);
        new MessageSender().send(main, "SHY:INTERVIEW", to, "面试邀请",
                inviteToInterview(UserPrefs.getToken(app()), job, me));
        // Both cards go into the same chat, the interview card first and the offer card second.
        new MessageSender().send(main, "SHY:INVITEETRY", to, "邀请入职", offer(UserPrefs.getToken(app()), job, me));
        idle(10);

        // main is still the employer's main screen, so this opens the employer's chat with the
        // seeker.
        ConversationActivity chat = chatWith(main, "王强");
        InviteDetailActivity interview = tapCard(chat, 0);
        assertEquals("SHY:INTERVIEW", interview.getIntent().getStringExtra("intent_type"));
        RecyclerView steps = interview.findViewById(R.id.rlv);
        // Employer and agent see the same five steps: the push, its agreement, the application,
        // the interview invitation and the offer.
        List<String> timeline = Arrays.asList("已推送", "已同意", "投递成功", "面试邀请", "入职邀请");
        waitFor(() -> column(steps, R.id.tv_state).equals(timeline));
        assertEquals("仓库管理员", text(interview, R.id.tv_post));
        assertEquals("西安市 | 西安华工机械", text(interview, R.id.tv_location));
        assertEquals("4k - 6k", text(interview, R.id.tv_money));
        assertEquals("联系人：王经理", text(row(steps, 3), R.id.tv_contact));
        InviteDetailActivity entry = tapCard(chat, 1);
        assertEquals("SHY:INVITEETRY", entry.getIntent().getStringExtra("intent_type"));
        RecyclerView entrySteps = entry.findViewById(R.id.rlv);
        waitFor(() -> column(entrySteps, R.id.tv_state).equals(timeline));
        // The employer's chat is closed before the agent enters.
        closeChats();

        chat = chatWith(enter(agent), "王强");
        InviteDetailActivity pushed = tapCard(chat, 0);
        assertEquals("SHY:INVITE", pushed.getIntent().getStringExtra("intent_type"));
        RecyclerView pushedSteps = pushed.findViewById(R.id.rlv);
        waitFor(() -> column(pushedSteps, R.id.tv_state).equals(timeline));
        assertEquals("仓库管理员", text(pushed, R.id.tv_post));
        // SERVER's states list holds three codes while the screen shows five steps; with no
        // confirmations, 5 and 7 are absent.
        assertEquals(Arrays.asList(1, 4, 6), states(delivery(job, me)));
    }

    /**
     * After confirming the interview of an application an agent brought, the seeker rates the
     * company and the agent; rating one leaves the other's stars; both ratings are required.
     */
    @Test
    public void seekerRatesTheCompanyAndTheAgent() throws Exception {
        String boss = account("enterprise", "西安华工机械");
        String bossToken = UserPrefs.getToken(app());
        int job = job(bossToken, "质检员");
        String agent = account("agent", "张经纪");
        String agentToken = UserPrefs.getToken(app());
        String seeker = account("user", "王强");
        int me = accountId(seeker);
        call(InviteRecruitModel.class, agentToken,
                new JSONObject().put("recruitId", job).put("accountIds", new JSONArray().put(me)).toString());
        apply(UserPrefs.getToken(app()), job, String.valueOf(accountId(agent)));
        inviteToInterview(bossToken, job, me);
        // Confirms the interview through the model with the job id and "true", without opening the
        // timeline.
        call(com.garviro.model.AgreeInviteViewModel.class, UserPrefs.getToken(app()), String.valueOf(job), "true");

        ApplyRecordActivity screen = applications();
        RecyclerView list = tab(screen, 0);
        waitFor(() -> column(list, R.id.tv_post).contains("质检员"));
        // For an application brought by an agent, the location line shows the agent's name, not
        // the company's.
        assertEquals("西安市 | 张经纪", text(row(list, 0), R.id.tv_location));
        View comment = row(list, 0).findViewById(R.id.btn_comment);
        // The rating button shows on this row, where the application came through an agent and the
        // interview was confirmed.
        assertEquals(View.VISIBLE, comment.getVisibility());
        comment.performClick();
        CommentAllActivity rate = next(screen);
        assertEquals("西安华工机械", text(rate, R.id.tv_company_name));
        assertEquals("张经纪", text(rate, R.id.tv_agent_name));
        // The agent's rating block is shown because the application has an agent.
        assertEquals(View.VISIBLE, rate.findViewById(R.id.rl_agent).getVisibility());

        RatingBar company = rate.findViewById(R.id.ratingbar1);
        RatingBar agentBar = rate.findViewById(R.id.ratingbar2);
        company.setRating(4);
        AccountTest.type(rate, R.id.edt_com, "面试安排很专业");
        AccountTest.type(rate, R.id.edt_agent, "推荐及时");
        // With only the company rated, committing is refused with a toast and nothing is sent.
        AccountTest.click(rate, R.id.btn_commit);
        assertEquals("评价不能为空！", ShadowToast.getTextOfLatestToast());
        agentBar.setRating(5);
        // Rating the agent afterwards leaves the company's 4 stars untouched.
        assertEquals(4f, company.getRating(), 0f);
        AccountTest.click(rate, R.id.btn_commit);
        waitFor(() -> "评价成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The screen finishes only after the looper runs on past the success toast, so 500 ms are
        // idled first.
        idle(500);
        assertTrue(rate.isFinishing());
        List<String> ratings = new ArrayList<>();
        // Collects this seeker's ratings in stored order as "ratedId:stars:text".
        for (Rec c : SERVER.state().deliverComments) {
            if (c.i("userId") == me) {
                ratings.add(c.i("accountId") + ":" + c.i("star") + ":" + c.s("content"));
            }
        }
        // The company's rating is stored first, then the agent's.
        assertEquals(Arrays.asList(accountId(boss) + ":4:面试安排很专业", accountId(agent) + ":5:推荐及时"), ratings);
        // The row's rating button hides once the list reloads after rating.
        waitFor(() -> row(list, 0).findViewById(R.id.btn_comment).getVisibility() == View.GONE);
    }

    /** The applications list pages by 20: loading more appends the last page, then says there is no more. */
    @Test
    public void loadingMoreAppendsTheNextPage() throws Exception {
        account("enterprise", "西安华工机械");
        String bossToken = UserPrefs.getToken(app());
        List<Integer> jobs = new ArrayList<>();
        // 21 jobs, one more than a page, so the second load has exactly one row.
        for (int i = 1; i <= 21; i++) {
            jobs.add(job(bossToken, "普工" + i));
        }
        account("user", "李雷");
        for (int job : jobs) {
            apply(UserPrefs.getToken(app()), job, "");
        }
        ApplyRecordActivity screen = applications();
        RecyclerView list = tab(screen, 0);
        // The first load fills one page of 20.
        waitFor(() -> column(list, R.id.tv_post).size() == 20);
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter)
                ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        ((com.aspsine.swipetoloadlayout.OnLoadMoreListener) page).onLoadMore();
        // Loading more appends the single remaining application.
        waitFor(() -> column(list, R.id.tv_post).size() == 21);
        // Newest first: the last job applied to is at the top, the first at the bottom.
        assertEquals("普工21", column(list, R.id.tv_post).get(0));
        assertEquals("普工1", column(list, R.id.tv_post).get(20));
        ((com.aspsine.swipetoloadlayout.OnLoadMoreListener) page).onLoadMore();
        // A further load with nothing left only shows the toast; the row count stays 21.
        assertEquals("没有更多了哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(21, column(list, R.id.tv_post).size());
    }
}
