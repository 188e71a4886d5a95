// Stand-in for RongCloud IMKit 2.x io.rong.imkit.fragment.ConversationListFragment (the SDK is not
// served here): a plain list of the connected user's conversations from the in-process relay, drawn
// by the adapter given. The URI's query names the conversation types to show (rong://<package>/
// conversationlist?private=false); the stand-in does not fold conversations into groups. A tap is
// offered to RongIM's ConversationListBehaviorListener first and otherwise opens the conversation.
package io.rong.imkit.fragment;

import android.content.Context;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private ConversationListAdapter adapter;
    private Uri uri;

    private final DataSetObserver messageObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            loadConversations();
        }
    };

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIConversation conversation = adapter.getItem(position);
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                if (listener == null || !listener.onConversationClick(context, view, conversation)) {
                    RongIM.getInstance().startConversation(context, conversation.getConversationType(),
                            conversation.getConversationTargetId(), conversation.getUIConversationTitle(), null);
                }
            }
        });
        // A long press does nothing here unless a registered ConversationListBehaviorListener
        // consumes it. The SDK instead offers a menu of actions for the conversation.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                return listener != null && listener.onConversationLongClick(context, view, adapter.getItem(position));
            }
        });
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIM.registerMessageObserver(messageObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    @Override
    public void onDestroyView() {
        RongIM.unregisterMessageObserver(messageObserver);
        super.onDestroyView();
    }

    private void loadConversations() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // This stub only checks whether the parameter is present and ignores its value. In the
            // SDK, that value says whether conversations of that type are folded into one row.
            if (uri != null && uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                adapter.clear();
                List<UIConversation> rows = new ArrayList<>();
                for (Conversation conversation : conversations) {
                    rows.add(UIConversation.obtain(conversation, false));
                }
                adapter.addCollection(rows);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
        }, types.toArray(new Conversation.ConversationType[0]));
    }
}
