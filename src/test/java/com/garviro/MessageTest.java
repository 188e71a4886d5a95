/*
 * Drives the RongIM chat flows through the app, with several accounts taking turns in one process.
 * enter logs an account in and waits until the IM client reports that account as its user.
 * Messages are sent as one user and read after logging in as another. conversation builds a
 * ConversationActivity from the intent that startConversation queued and records its controller in
 * chats, and closeChats tears those activities down before the next login. redDot and chatList
 * reach the explain tab to check the unread badge and open the conversation list. The last two
 * tests work on the adapter and on a card's encoding directly, without logging anyone in.
 */
package com.garviro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garviro.main.explain.fragment.MainExplainFragment;
import com.garviro.main.message.activity.ChatListActivity;
import com.garviro.main.post.activity.InterViewDetailActivity;
import com.garviro.rongim.activity.ConversationActivity;
import com.garviro.rongim.adapter.MessageConversationAdapter;
import com.garviro.rongim.entity.CustomMessageContent;
import com.garviro.rongim.entity.CustomTXTMessage;
import com.garviro.rongim.entity.From;
import com.garviro.rongim.entity.InterViewMessage;
import com.garviro.rongim.entity.To;
import com.garviro.rongim.sender.MessageSender;
import com.garviro.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Rec;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Message jobs: the conversation list, a private chat of two users, system cards, the unread badge. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends AppTestBase {

    /**
     * Every account in this class is registered with this password, so enter can log any of them
     * in.
     */
    private static final String PW = "Secret_5";

    /** Logs in and opens the main screen, which connects to the IM as this user. */
    private static MainActivity enter(String account) {
        AccountTest.logIn(account, PW);
        MainActivity main = launch(MainActivity.class, null);
        String me = String.valueOf(UserPrefs.getAccountId(main));
        // Waits until the IM client's current user equals this account's id, so work done as the
        // previous user cannot be mistaken for this one's connection.
        waitFor(() -> me.equals(RongIMClient.getInstance().getCurrentUserId()));
        // Lets pending IM callbacks, such as the unread count, settle before the caller checks the
        // screen.
        idle(10);
        return main;
    }

    /** Main screen → explain tab: whether its red dot tells of unread messages. */
    private static boolean redDot(MainActivity main) {
        LinearLayout bar = main.findViewById(R.id.main_tabs);
        // The explain tab is second from last for every user type: index 2 of 4 for a seeker or
        // agent, index 1 of 3 for an enterprise.
        bar.getChildAt(bar.getChildCount() - 2).performClick();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainExplainFragment) {
                return f.getView().findViewById(R.id.red_view).getVisibility() == View.VISIBLE;
            }
        }
        // Returns false when no explain fragment exists yet, so a waitFor around it keeps polling.
        return false;
    }

    /** Main screen → explain tab → its message button → the conversation list. */
    private static ChatListActivity chatList(MainActivity main) {
        LinearLayout bar = main.findViewById(R.id.main_tabs);
        bar.getChildAt(bar.getChildCount() - 2).performClick();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainExplainFragment) {
                idle(10);
                // Only opened when unread messages exist; the dot must already show before the
                // message button is pressed.
                assertEquals(View.VISIBLE, f.getView().findViewById(R.id.red_view).getVisibility());
                f.getView().findViewById(R.id.rl_msg).performClick();
            }
        }
        ChatListActivity chats = next(main);
        idle(10);
        return chats;
    }

    private static ListView list(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The id may name the ListView itself, or a container whose first child is the list.
        return view instanceof ListView ? (ListView) view : (ListView) ((ViewGroup) view).getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View tap(ListView list, int position) {
        // The row is built fresh, with no view to reuse, so its text reflects the adapter's state
        // before the click; the position also serves as the item id.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        idle(10);
        return row;
    }

    private final List<ActivityController<ConversationActivity>> chats = new ArrayList<>();

    /** The conversation screen RongIM.startConversation asked for, as the manifest resolves it. */
    private ConversationActivity conversation(Activity from) {
        // getNextStartedActivity takes the intent off the queue; resolving it through the package
        // manager checks that the manifest maps startConversation's intent to
        // ConversationActivity.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(),
                from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // setup runs create, start and resume; the controller is kept so closeChats can end the
        // activity.
        chats.add(Robolectric.buildActivity(ConversationActivity.class, intent).setup());
        idle(10);
        return chats.get(chats.size() - 1).get();
    }

    /** Closes the open chats (as logging out does) before another user logs in. */
    private void closeChats() {
        for (ActivityController<ConversationActivity> chat : chats) {
            // Runs the teardown in lifecycle order: pause, stop, destroy.
            chat.pause().stop().destroy();
        }
        chats.clear();
    }

    private static List<String> messages(ConversationActivity chat) {
        ListView list = list(chat, R.id.rc_list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Collects each message row's tv_content, in list order.
            texts.add(text(list.getAdapter().getView(i, null, list), R.id.tv_content));
        }
        return texts;
    }

    private static void send(ConversationActivity chat, String text) {
        // The input bar is the first child of rc_extension; child 0 is the text field and child 3
        // the send button, so these indices follow that layout.
        ViewGroup bar = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.rc_extension)).getChildAt(0);
        ((EditText) bar.getChildAt(0)).setText(text);
        bar.getChildAt(3).performClick();
        idle(10);
    }

    @Test
    public void twoUsersChatAndTheBadgeCountsUnread() {
        String seeker = AccountTest.register("user", PW);
        String employer = AccountTest.register("enterprise", PW);
        Rec s = SERVER.state().account(seeker);
        // The employer opens the chat as the resume screens' tv_chat does.
        MainActivity main = enter(employer);
        Bundle extras = new Bundle();
        extras.putParcelable("FROM", new From(UserPrefs.getAccountId(main), UserPrefs.getHeadUrl(main),
                UserPrefs.getNickName(main)));
        // The recipient is built from the seeker's account record: its id, icon and title.
        extras.putParcelable("TO", new To(s.i("id"), s.s("icon"), s.s("title")));
        RongIM.getInstance().startConversation(main, Conversation.ConversationType.PRIVATE,
                String.valueOf(s.i("id")), s.s("title"), extras);
        ConversationActivity chat = conversation(main);
        assertEquals(s.s("title"), text(chat.getWindow().getDecorView(), R.id.toolbar_title));
        // An empty text is sent first; the list afterwards holds only the real message, so the
        // empty send adds nothing.
        send(chat, "");
        send(chat, "明天上午来面谈？");
        assertEquals(Arrays.asList("明天上午来面谈？"), messages(chat));
        // Closes the employer's chat before the seeker logs in on the same IM client.
        closeChats();

        MainActivity seekerMain = enter(seeker);
        // The seeker's badge lights up for the employer's unread message.
        waitFor(() -> redDot(seekerMain));
        ChatListActivity chats = chatList(seekerMain);
        ListView rows = list(chats, R.id.conversation_list);
        assertEquals(1, rows.getAdapter().getCount());
        View row = tap(rows, 0);
        assertEquals(employer, text(row, R.id.tv_name));
        assertEquals("明天上午来面谈？", text(row, R.id.tv_content));
        // One unread message, read from a row built before the tap.
        assertEquals("1", text(row, R.id.tv_count));
        ConversationActivity reply = conversation(chats);
        assertEquals(employer, text(reply.getWindow().getDecorView(), R.id.toolbar_title));
        send(reply, "好的，准时到");
        // The reply screen shows the whole thread in order: the employer's message, then the
        // seeker's reply.
        assertEquals(Arrays.asList("明天上午来面谈？", "好的，准时到"), messages(reply));
        closeChats();

        MainActivity employerMain = enter(employer);
        // The employer's badge now reports the seeker's reply as unread.
        waitFor(() -> redDot(employerMain));
    }

    @Test
    public void systemCardsShowInTheSeekersChatAndOpenTheirScreens() {
        String seeker = AccountTest.register("user", PW);
        String employer = AccountTest.register("enterprise", PW);
        String agent = AccountTest.register("agent", PW);
        Rec s = SERVER.state().account(seeker);
        To to = new To(s.i("id"), s.s("icon"), s.s("title"));
        // What InterViewActivity and ReceiveResumeDetailActivity send after the server accepts an
        // interview or a hire, and ChooseTalentActivity after an agent's invitation.
        MainActivity main = enter(employer);
        // The employer sends two cards, an interview (id 41) and a hire (id 42); these ids come
        // back later as job_recruitId.
        new MessageSender().send(main, "SHY:INTERVIEW", to, "面试邀请", 41);
        new MessageSender().send(main, "SHY:INVITEETRY", to, "邀请入职", 42);
        idle(10);
        // Logging in as the agent switches the IM user, and the agent's card carries id 43.
        main = enter(agent);
        new MessageSender().send(main, "SHY:INVITE", to, "邀请投递简历", 43);
        idle(10);

        MainActivity seekerMain = enter(seeker);
        waitFor(() -> redDot(seekerMain));
        ChatListActivity chats = chatList(seekerMain);
        ListView rows = list(chats, R.id.conversation_list);
        // There is one conversation per sender; the agent's, sent last, is row 0.
        assertEquals(2, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals(agent, text(first, R.id.tv_name));
        View row = tap(rows, 1);
        assertEquals(employer, text(row, R.id.tv_name));
        assertEquals("邀请入职", text(row, R.id.tv_content));
        // The employer sent two cards, so the row counts 2 and shows the latest card's text, 邀请入职.
        assertEquals("2", text(row, R.id.tv_count));
        ConversationActivity chat = conversation(chats);
        // Interview and hire cards render fixed invitation texts, not the text they were sent
        // with.
        assertEquals(Arrays.asList("诚邀您来我们公司面试,\n期待您的回复。", "诚邀您来我们公司入职,\n期待您的回复。"),
                messages(chat));
        tap(list(chat, R.id.rc_list), 0);
        Intent interview = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(InterViewDetailActivity.class.getName(), interview.getComponent().getClassName());
        // Tapping a card opens InterViewDetailActivity with the card's type and id as extras.
        assertEquals("SHY:INTERVIEW", interview.getStringExtra("intent_type"));
        assertEquals(41, interview.getIntExtra("job_recruitId", -1));
        tap(list(chat, R.id.rc_list), 1);
        Intent hire = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals("SHY:INVITEETRY", hire.getStringExtra("intent_type"));
        assertEquals(42, hire.getIntExtra("job_recruitId", -1));

        tap(rows, 0);
        ConversationActivity agentChat = conversation(chats);
        // The agent's invitation card shows the text it was sent with.
        assertEquals(Arrays.asList("邀请投递简历"), messages(agentChat));
        tap(list(agentChat, R.id.rc_list), 0);
        Intent invite = Shadows.shadowOf(agentChat).getNextStartedActivity();
        assertEquals(InterViewDetailActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("SHY:INVITE", invite.getStringExtra("intent_type"));
        assertEquals(43, invite.getIntExtra("job_recruitId", -1));
        // The invitation also carries the agent's id and the seeker's account id.
        assertEquals(SERVER.state().account(agent).i("id"), invite.getIntExtra("agent_Id", -1));
        assertEquals(s.i("id"), invite.getIntExtra("account_Id", -1));
    }

    @Test
    public void unreadCountOnARowStopsAt99Plus() {
        CustomMessageContent content = new CustomMessageContent();
        content.setContent("在吗");
        content.setFrom(new From(7, "", "公司甲"));
        content.setTo(new To(8, "", "用户乙"));
        CustomTXTMessage message = new CustomTXTMessage();
        message.setCustomMessageContent(content);
        Conversation conversation = new Conversation();
        conversation.setConversationType(Conversation.ConversationType.PRIVATE);
        conversation.setTargetId("7");
        conversation.setLatestMessage(message);
        // A conversation is built by hand, with a latest message and a send time, so the adapter
        // can render rows without a server.
        conversation.setSentTime(System.currentTimeMillis());
        MessageConversationAdapter adapter = new MessageConversationAdapter(RuntimeEnvironment.getApplication());
        // The first row is taken before any unread count is set, and its count view stays GONE.
        adapter.addCollection(Arrays.asList(UIConversation.obtain(conversation, false)));
        conversation.setUnreadMessageCount(150);
        // The same Conversation object, now with 150 unread messages, makes a second row; the
        // first row keeps its own count.
        adapter.addCollection(Arrays.asList(UIConversation.obtain(conversation, false)));
        assertEquals("在吗", text(adapter.getView(0, null, null), R.id.tv_content));
        assertEquals(View.GONE, adapter.getView(0, null, null).findViewById(R.id.tv_count).getVisibility());
        // 150 is shown as "99+".
        assertEquals("99+", text(adapter.getView(1, null, null), R.id.tv_count));
        // The name column shows the From title of the latest message.
        assertEquals("公司甲", text(adapter.getView(1, null, null), R.id.tv_name));
    }

    @Test
    public void aCardKeepsItsPartiesOnTheWire() {
        CustomMessageContent content = new CustomMessageContent();
        content.setId(41);
        content.setMsgType("SHY:INTERVIEW");
        content.setFrom(new From(7, "", "公司甲"));
        content.setTo(new To(8, "", ""));
        InterViewMessage message = new InterViewMessage();
        message.setCustomMessageContent(content);
        // Round-trips the card through encode and the byte constructor: the id and the sender
        // survive, while a recipient with an empty title comes back null.
        CustomMessageContent received = new InterViewMessage(message.encode()).getCustomMessageContent();
        assertEquals(41, received.getId());
        assertEquals("公司甲", received.getFrom().getTitle());
        assertEquals(7, received.getFrom().getId().intValue());
        assertNull(received.getTo());
    }
}
