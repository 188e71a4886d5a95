// Stand-in for RongCloud IMKit 2.x io.rong.imkit.fragment.ConversationFragment (the SDK is not
// served here): the chat screen of one conversation, rong://<package>/conversation/<type>?targetId=..,
// as a plain view: the messages from the in-process relay in a list (ids rc_layout_msg_list /
// rc_list, looked up by name in the app's resources as the SDK's merged resources would be) and the
// input bar RongExtension (id rc_extension). A message type with a registered provider is drawn and
// tapped through it, a TextMessage shows its text; the send button sends a TextMessage.
package io.rong.imkit.fragment;

import android.content.Context;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationFragment extends Fragment implements IExtensionClickListener {
    private Uri mUri;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageListAdapter messageAdapter;

    private final DataSetObserver messageObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            loadMessages();
        }
    };

    public void setUri(Uri uri) {
        mUri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        FrameLayout listLayout = new FrameLayout(context);
        listLayout.setId(idOf(context, "rc_layout_msg_list"));
        final ListView listView = new ListView(context);
        listView.setId(idOf(context, "rc_list"));
        messageAdapter = new MessageListAdapter(context);
        listView.setAdapter(messageAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                UIMessage message = messageAdapter.getItem(position);
                IContainerItemProvider.MessageProvider provider =
                        RongIM.getMessageTemplate(message.getContent().getClass());
                if (provider != null) {
                    provider.onItemClick(((ViewGroup) row).getChildAt(0), position, message.getContent(), message);
                }
            }
        });
        listLayout.addView(listView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(listLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        RongExtension extension = new RongExtension(context);
        extension.setId(idOf(context, "rc_extension"));
        extension.setExtensionClickListener(this);
        root.addView(extension, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static int idOf(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIM.registerMessageObserver(messageObserver);
        initFragment(mUri);
    }

    @Override
    public void onDestroyView() {
        RongIM.unregisterMessageObserver(messageObserver);
        super.onDestroyView();
    }

    /** Reads the conversation from the URI and shows its messages; they count as read from then on. */
    protected void initFragment(Uri uri) {
        if (uri == null) {
            return;
        }
        targetId = uri.getQueryParameter("targetId");
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equalsIgnoreCase(uri.getLastPathSegment())) {
                conversationType = type;
            }
        }
        loadMessages();
    }

    private void loadMessages() {
        if (conversationType == null || TextUtils.isEmpty(targetId)) {
            return;
        }
        // Passing Integer.MAX_VALUE reads every message of the conversation in one call. The SDK's
        // conversation screen instead loads older history a page at a time.
        RongIMClient.getInstance().getLatestMessages(conversationType, targetId, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        List<UIMessage> rows = new ArrayList<>();
                        for (Message message : messages) {
                            rows.add(UIMessage.obtain(message));
                        }
                        Collections.reverse(rows);
                        messageAdapter.setMessages(rows);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        messageAdapter.setMessages(new ArrayList<UIMessage>());
                    }
                });
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
    }

    /** Looks a view up inside the given one. */
    protected View findViewById(View view, int id) {
        return view.findViewById(id);
    }

    /** Whether a long press offers "more" (multi-select); the stand-in has no long-press menu. */
    public boolean showMoreClickItem() {
        return false;
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return;
        }
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)),
                null, null, null);
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
    }

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup extensionBoard) {
    }

    private static class MessageListAdapter extends BaseAdapter {
        private final Context context;
        private List<UIMessage> messages = new ArrayList<>();

        MessageListAdapter(Context context) {
            this.context = context;
        }

        void setMessages(List<UIMessage> messages) {
            this.messages = messages;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public UIMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UIMessage message = getItem(position);
            MessageContent content = message.getContent();
            IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(content.getClass());
            View body;
            if (provider != null) {
                body = provider.newView(context, parent);
                provider.bindView(body, position, message);
            } else {
                TextView text = new TextView(context);
                text.setText(content instanceof TextMessage ? ((TextMessage) content).getContent() : "当前版本暂不支持查看此消息");
                body = text;
            }
            LinearLayout row = new LinearLayout(context);
            row.setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
            row.addView(body, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return row;
        }
    }
}
