package com.garviro.rongim.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garviro.R;
import com.garviro.app.log.Logger;
import com.garviro.util.UserPrefs;
import com.garviro.rongim.entity.From;
import com.garviro.rongim.entity.To;
import com.garviro.rongim.fragment.ConversationFragmentEx;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationActivity extends AppCompatActivity implements RongIMClient.ConnectionStatusListener {

    /**
     * Taken from the targetId query parameter and used both for the title lookup and the fragment
     * URI.
     */
    private String targetId;

    /**
     * May be null, empty or the literal text "null"; updateTitle handles each case differently.
     */
    private String title;

    /**
     * Optional user descriptors from the FROM and TO extras; both stay null when the intent has no
     * extras.
     */
    private From from;
    private To to;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Registered before the early return below, so it is set even when no conversation opens;
        // onDestroy clears it.
        RongIMClient.setConnectionStatusListener(this);

        Intent intent = getIntent();

        // Without a data URI there is no targetId, so only the empty toolbar is shown.
        if (intent == null || intent.getData() == null) {
            return;
        }
        targetId = intent.getData().getQueryParameter("targetId");
        title = intent.getData().getQueryParameter("title");
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            from = bundle.getParcelable("FROM");
            to = bundle.getParcelable("TO");
        }
        updateTitle(targetId);
        openConversation();
    }

    private void openConversation() {
        // Only DISCONNECTED triggers a connect; any other status goes straight to showing the
        // fragment.
        if (RongIM.getInstance().getCurrentConnectionStatus()
                .equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
            Log.e("TAG", "断开链接了");
            connectRongIM();
        } else {//连接成功了
            showConversationFragment(Conversation.ConversationType.PRIVATE, targetId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 更新会话界面的title
     *
     * @param targetId 会话id
     */
    private void updateTitle(String targetId) {

        // Three cases: a title of "Support" is shown as is; "null" shows the cached RongIM name
        // for targetId, leaving the text unchanged if nothing is cached; an empty or missing title
        // shows the raw targetId.
        if (!TextUtils.isEmpty(title)) {
            if (title.equals("null")) {
                if (!TextUtils.isEmpty(targetId)) {
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
                    if (userInfo != null) {
                        toolbarTitle.setText(userInfo.getName());
                    }
                }
            } else {
                toolbarTitle.setText(title);
            }
        } else {
            toolbarTitle.setText(targetId);
        }

    }

    /**
     * 展示会话界面
     */
    private void showConversationFragment(Conversation.ConversationType type, String targetId) {

        ConversationFragmentEx fragment = new ConversationFragmentEx();
        Bundle bundle = new Bundle();
        // from becomes the current user's RongIM info, and to goes into the user cache, so both
        // sides show their title and icon without a lookup.
        if (from != null) {
            bundle.putParcelable("FROM", from);
            // 设置自己的用户信息
            if (RongIM.getInstance() != null) {
                // RongIM user ids are strings, so the numeric id goes through String.valueOf.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(String.valueOf(from.getId()),
                        from.getTitle(), Uri.parse(from.getIcon())));
            }
        }
        if (to != null) {
            bundle.putParcelable("TO", to);
            // 缓存对方的用户信息
            if (RongIM.getInstance() != null) {
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(to.getId()),
                        to.getTitle(), Uri.parse(to.getIcon())));
            }
        }
        fragment.setArguments(bundle);

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();

        fragment.setUri(uri);

        // Replace drops a fragment restored with the state, which has lost its URI, so only one
        // conversation is shown.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rong_content, fragment);
        // The connect callback can run after the state is saved, when a plain commit would throw.
        transaction.commitAllowingStateLoss();
        // Asks RongIM to attach the sender's user info to the messages it sends.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
    }

    /**
     * 连接融云
     */
    private void connectRongIM() {
        String token = UserPrefs.getRongIMToken(this);

        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                Logger.debug("---onSuccess--" + userId);
                // Both success and onError show the fragment, so only onTokenIncorrect leaves the
                // screen without a conversation.
                showConversationFragment(Conversation.ConversationType.PRIVATE, targetId);
            }

            @Override
            public void onTokenIncorrect() {
                Logger.error("---onTokenIncorrect--");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.error("---onError--" + errorCode);
                showConversationFragment(Conversation.ConversationType.PRIVATE, targetId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing the static listener stops RongIMClient from holding this finished activity.
        RongIMClient.setConnectionStatusListener(null);
        super.onDestroy();
    }

    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        // Status changes are only logged; the screen neither reconnects nor refreshes here.
        Logger.debug("==connectionStatus====" + connectionStatus.getMessage());
    }
}
