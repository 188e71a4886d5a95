/*
 * Renders the agent's resume invitation cards. The row shows the body text. A tap goes through
 * openInviteDetail, which picks the target screen by message direction and passes the recruit id,
 * the invited account and, on received cards, the inviting agent.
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
import com.garviro.rongim.entity.InviteMessage;
import com.garviro.rongim.entity.To;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 经纪人邀请投递简历消息提供者
 */
@ProviderTag(messageContent = InviteMessage.class, showReadState = true)
public class InviteMessageProvider extends IContainerItemProvider.MessageProvider {
    @Override
    public void bindView(View view, int position, MessageContent messageContent, UIMessage uiMessage) {
        bindInviteMessage(view, position, (InviteMessage) messageContent, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        // A null summary means this provider gives the framework no preview text.
        return null;
    }

    @Override
    public void onItemClick(View view, int position, MessageContent messageContent, UIMessage uiMessage) {
        openInviteDetail(view, position, (InviteMessage) messageContent, uiMessage);
    }

    /**
     * Shows the text the agent sent with the card.
     */
    public void bindInviteMessage(View view, int position, InviteMessage message, UIMessage uiMessage) {
        InviteViewHolder inviteViewHolder = (InviteViewHolder) view.getTag();
        inviteViewHolder.contentView.setText(message.getCustomMessageContent().getContent());
    }

    /**
     * Sent cards open the agent's InviteDetailActivity for the invited account; received ones open
     * InterViewDetailActivity with the recruit id and the inviting agent.
     */
    public void openInviteDetail(View view, int position, InviteMessage message, UIMessage uiMessage) {
        // A tap does nothing when the message, its payload or its "to" party is missing. uiMessage
        // is used without a null check.
        if (message != null) {
            CustomMessageContent customMessageContent = message.getCustomMessageContent();
            if (customMessageContent != null && customMessageContent.getTo() != null) {
                To to = customMessageContent.getTo();
                Intent intent;
                // SEND means this device sent the card, so the sender (the agent) sees the invite
                // detail. A received card instead opens the job's interview detail.
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    intent = new Intent(view.getContext(), InviteDetailActivity.class);
                } else {
                    intent = new Intent(view.getContext(), InterViewDetailActivity.class);
                    // agent_Id is added only when "from" is present, so InterViewDetailActivity
                    // must cope with the extra being absent.
                    if (customMessageContent.getFrom() != null) {
                        intent.putExtra("agent_Id", customMessageContent.getFrom().getId());
                    }
                }
                // Both targets receive the same three extras. The payload id is the job's recruit
                // id, and "intent_type" carries the message type "SHY:INVITE".
                intent.putExtra("job_recruitId", customMessageContent.getId());
                intent.putExtra("account_Id", to.getId());
                intent.putExtra("intent_type", "SHY:INVITE");
                view.getContext().startActivity(intent);
            }
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // The view uses the same inflated layout and holder setup as text messages, with the body
        // text shown in tv_content.
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_message_layout, null);
        InviteViewHolder inviteViewHolder = new InviteViewHolder();
        inviteViewHolder.contentView = (TextView) view.findViewById(R.id.tv_content);
        view.setTag(inviteViewHolder);
        return view;
    }

    private static class InviteViewHolder {
        TextView contentView;
    }
}
