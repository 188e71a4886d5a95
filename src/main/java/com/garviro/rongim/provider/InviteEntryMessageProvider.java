/*
 * Renders invitations to join a company in the chat view, bound to InviteEntryMessage by the
 * ProviderTag annotation. The flow is the same as in InterViewMessageProvider: newView caches the
 * TextView in a holder, bindInviteEntryMessage shows fixed text by message direction, and a tap
 * opens InviteDetailActivity for sent messages or InterViewDetailActivity for received ones. The
 * only difference is the "intent_type" value, which the target screens can use to tell this
 * message kind apart from the interview one.
 */
package com.garviro.rongim.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviro.R;
import com.garviro.main.me.activity.applyrecord.InviteDetailActivity;
import com.garviro.main.post.activity.InterViewDetailActivity;
import com.garviro.rongim.entity.CustomMessageContent;
import com.garviro.rongim.entity.InviteEntryMessage;
import com.garviro.rongim.entity.To;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 邀请入职消息提供者
 */
@ProviderTag(messageContent = InviteEntryMessage.class, showReadState = true)
public class InviteEntryMessageProvider extends IContainerItemProvider.MessageProvider {
    /**
     * The cast holds because the annotation registers this provider only for InviteEntryMessage.
     */
    @Override
    public void bindView(View view, int position, MessageContent messageContent, UIMessage uiMessage) {
        bindInviteEntryMessage(view, position, (InviteEntryMessage) messageContent, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        return getSummary((InviteEntryMessage) messageContent);
    }

    @Override
    public void onItemClick(View view, int position, MessageContent messageContent, UIMessage uiMessage) {
        openInviteEntryDetail(view, position, (InviteEntryMessage) messageContent, uiMessage);
    }

    /**
     * The text depends only on message direction, and the content is fetched but not displayed.
     */
    public void bindInviteEntryMessage(View view, int position, InviteEntryMessage message, UIMessage uiMessage) {
        InviteEntryViewHolder inviteEntryViewHolder = (InviteEntryViewHolder) view.getTag();
        CustomMessageContent customMessageContent = message.getCustomMessageContent();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            inviteEntryViewHolder.contentView.setText("已邀请入职");
        } else {
            inviteEntryViewHolder.contentView.setText("诚邀您来我们公司入职,\n期待您的回复。");
        }
    }

    /**
     * Nothing happens when the message or its content is null.
     */
    public void openInviteEntryDetail(View view, int position, InviteEntryMessage message, UIMessage uiMessage) {
        if (message != null) {
            CustomMessageContent customMessageContent = message.getCustomMessageContent();
            if (customMessageContent != null) {
                // For a sent invitation the screen opens only if the content names a recipient. A
                // received invitation has no such check.
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    To to = customMessageContent.getTo();
                    if (to != null) {
                        Intent intent = new Intent(view.getContext(), InviteDetailActivity.class);
                        intent.putExtra("job_recruitId", customMessageContent.getId());
                        // This "intent_type" value differs from the interview provider's, which
                        // lets the shared detail screens tell the two message kinds apart.
                        intent.putExtra("intent_type", "SHY:INVITEETRY");
                        view.getContext().startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(view.getContext(), InterViewDetailActivity.class);
                    // The id is passed as its own type, the same as in the send branch.
                    intent.putExtra("job_recruitId", customMessageContent.getId());
                    intent.putExtra("intent_type", "SHY:INVITEETRY");
                    view.getContext().startActivity(intent);
                }
            }
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // This uses the same row layout as the interview provider, and it must contain tv_content.
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_message_layout, null);
        InviteEntryViewHolder inviteEntryViewHolder = new InviteEntryViewHolder();
        inviteEntryViewHolder.contentView = (TextView) view.findViewById(R.id.tv_content);
        view.setTag(inviteEntryViewHolder);
        return view;
    }

    /**
     * Always returns null, so no summary text is produced for the list.
     */
    public Spannable getSummary(InviteEntryMessage message) {
        return null;
    }


    /**
     * Attached as the view tag in newView and read back in bindInviteEntryMessage.
     */
    private static class InviteEntryViewHolder {
        TextView contentView;
    }
}
