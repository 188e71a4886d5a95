/*
 * Renders interview invitations in the chat view, bound to InterViewMessage by the ProviderTag
 * annotation. newView inflates the row and caches its TextView in a holder, bindInterViewMessage
 * shows fixed text chosen by message direction, and a tap opens one of two detail screens by the
 * same direction. Both screens receive the content id as "job_recruitId" and the same
 * "intent_type" value.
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
import com.garviro.rongim.entity.InterViewMessage;
import com.garviro.rongim.entity.To;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 面试消息内容提供者
 */
@ProviderTag(messageContent = InterViewMessage.class, showReadState = true)
public class InterViewMessageProvider extends IContainerItemProvider.MessageProvider {
    /**
     * The cast holds because this provider is registered only for InterViewMessage.
     */
    @Override
    public void bindView(View view, int position, MessageContent messageContent, UIMessage uiMessage) {
        bindInterViewMessage(view, position, (InterViewMessage) messageContent, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        return getSummary((InterViewMessage) messageContent);
    }

    @Override
    public void onItemClick(View view, int position, MessageContent messageContent, UIMessage uiMessage) {
        openInterViewDetail(view, position, (InterViewMessage) messageContent, uiMessage);
    }

    /**
     * The text depends only on direction: the sender sees one fixed line and the receiver sees a
     * two-line invitation. The content itself is fetched but not shown.
     */
    public void bindInterViewMessage(View view, int position, InterViewMessage message, UIMessage uiMessage) {
        InterViewViewHolder interViewViewHolder = (InterViewViewHolder) view.getTag();
        CustomMessageContent customMessageContent = message.getCustomMessageContent();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            interViewViewHolder.contentView.setText("已邀请面试");
        } else {
            interViewViewHolder.contentView.setText("诚邀您来我们公司面试,\n期待您的回复。");
        }
    }

    /**
     * Nothing opens when the message or its content is null.
     */
    public void openInterViewDetail(View view, int position, InterViewMessage message, UIMessage uiMessage) {
        if (message != null) {
            CustomMessageContent customMessageContent = message.getCustomMessageContent();
            if (customMessageContent != null) {
                // A sent invitation opens InviteDetailActivity, but only if the content names a
                // recipient.
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    To to = customMessageContent.getTo();
                    if (to != null) {
                        Intent intent = new Intent(view.getContext(), InviteDetailActivity.class);
                        intent.putExtra("job_recruitId", customMessageContent.getId());
                        intent.putExtra("intent_type", "SHY:INTERVIEW");
                        view.getContext().startActivity(intent);
                    }
                } else {
                    // A received invitation opens InterViewDetailActivity without the To check
                    // that the send branch makes.
                    Intent intent = new Intent(view.getContext(), InterViewDetailActivity.class);
                    // The id goes in as its own type, not as a String, so the receiving screen has
                    // to read it with the matching getter.
                    intent.putExtra("job_recruitId", customMessageContent.getId());
                    intent.putExtra("intent_type", "SHY:INTERVIEW");
                    view.getContext().startActivity(intent);
                }
            }
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // This uses the same layout as InviteEntryMessageProvider, and it must contain tv_content.
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_message_layout, null);
        InterViewViewHolder interViewViewHolder = new InterViewViewHolder();
        interViewViewHolder.contentView = (TextView) view.findViewById(R.id.tv_content);
        view.setTag(interViewViewHolder);
        return view;
    }

    /**
     * Always returns null, so the list gets no summary text.
     */
    public Spannable getSummary(InterViewMessage message) {
        return null;
    }


    /**
     * Stored as the view tag so that bindInterViewMessage can skip findViewById on reused rows.
     */
    private static class InterViewViewHolder {
        TextView contentView;
    }
}
