/*
 * Extends the Rong IM conversation screen so that typed text goes out as a custom private message
 * carrying sender and recipient details when both are supplied. initFragment takes the target id
 * and title from the conversation URI, and the From and To objects from the fragment arguments
 * under FROM and TO. onSendToggleClick then relies on that shared state, and falls back to the
 * stock send when either object is missing. onCreateView keeps the extension panel and the message
 * list, which the plugin and emoticon toggles use to scroll the list after a short delay.
 */
package com.garviro.rongim.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garviro.R;
import com.garviro.app.log.Logger;
import com.garviro.rongim.entity.CustomMessageContent;
import com.garviro.rongim.entity.CustomTXTMessage;
import com.garviro.rongim.entity.From;
import com.garviro.rongim.entity.To;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragmentEx extends ConversationFragment {

    /**
     * These default to empty strings for fragments opened without a URI; a URI that lacks the
     * query parameter sets them to null.
     */
    private String conversationTargetId = "";
    private String conversationTitle = "";
    private RongExtension extension;
    private ListView messageList;

    /**
     * Both stay null unless the arguments bundle holds them, and a null on either side selects the
     * default text send.
     */
    private From sender;
    private To recipient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rtnView = super.onCreateView(inflater, container, savedInstanceState);
        extension = (RongExtension) rtnView.findViewById(R.id.rc_extension);
        // The list sits inside the message-list layout, so it is found in two steps through the
        // two-argument findViewById.
        messageList = (ListView) findViewById(findViewById(rtnView, R.id.rc_layout_msg_list), R.id.rc_list);

        return rtnView;
    }

    @Override
    protected void initFragment(Uri uri) {
        super.initFragment(uri);
        if (uri != null) {
            conversationTargetId = uri.getQueryParameter("targetId");
            conversationTitle = uri.getQueryParameter("title");
        }

        Bundle bundle = getArguments();
        if(bundle != null){
            sender = bundle.getParcelable("FROM");
            recipient = bundle.getParcelable("TO");
        }
    }

    @Override
    public boolean showMoreClickItem() {
        return true;
    }


    @Override
    public void onSendToggleClick(View v, String text) {
        CustomTXTMessage customTXTMessage = new CustomTXTMessage();

        CustomMessageContent customMessageContent = new CustomMessageContent();

        if(recipient != null) {
            customMessageContent.setTo(recipient);
        }
        if(sender != null) {
            customMessageContent.setFrom(sender);
        }

        // The custom message is built only when both sides are known; its content carries the type
        // tag, the typed text and the conversation title.
        if(recipient != null && sender != null){
            customMessageContent.setMsgType("SHY:TEXT");
            customMessageContent.setContent(text);
            customMessageContent.setTitle(conversationTitle);

            customTXTMessage.setCustomMessageContent(customMessageContent);

            // The message is addressed to the target id from the URI, as a private conversation.
            Message customTxtMessage = Message.obtain(conversationTargetId,
                    Conversation.ConversationType.PRIVATE,
                    customTXTMessage);

            // The text is passed as both push content and push data. Results are only logged, and
            // nothing is retried.
            RongIM.getInstance().sendMessage(customTxtMessage, text, text, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    Logger.log("==send=onSuccess===");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Logger.log("==send=onError===" + errorCode.getValue() + "==" + errorCode.getMessage());
                }
            });

        }
        else {
            // A missing sender or recipient falls back to the base class's normal text send.
            super.onSendToggleClick(v,text);
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // The human-evaluation listener is cleared only when the activity is finishing, not on
        // ordinary pauses.
        if(this.getActivity() != null && this.getActivity().isFinishing()){
            RongIMClient.getInstance().setCustomServiceHumanEvaluateListener(null);
        }
    }

    /**
     * 点击更多
     */
    @Override
    public void onPluginToggleClick(View v, ViewGroup newInput) {
        if (extension.isExtensionExpanded()) {

        } else {
            // After a 100 ms delay, the list takes focus and selects the position count minus
            // footers minus headers. For example, 20 rows with 1 header and 1 footer selects
            // position 18.
            messageList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageList.requestFocusFromTouch();
                    messageList.setSelection(messageList.getCount() - messageList.getFooterViewsCount() - messageList.getHeaderViewsCount());
                }
            }, 100);

        }
    }

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup newInput) {
        if (extension.isExtensionExpanded()) {

        } else {
            // This runs the same delayed scroll as the plugin toggle whenever the extension is not
            // expanded.
            messageList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageList.requestFocusFromTouch();
                    messageList.setSelection(messageList.getCount() - messageList.getFooterViewsCount() - messageList.getHeaderViewsCount());
                }
            }, 100);

        }
    }
}
