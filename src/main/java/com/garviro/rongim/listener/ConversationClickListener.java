/*
 * Handles taps in the conversation list so that a tap on a conversation whose latest message is
 * one of the custom message types opens a private chat with the other party, not with the
 * conversation's own target. onConversationClick pulls the CustomMessageContent out of that
 * message, and openConversation works out who the peer is by comparing the sender's id with the
 * stored account id. It then starts the chat with a Bundle that carries both parties as
 * parcelables. The long-click and portrait callbacks return false and leave those events to the
 * SDK.
 */
package com.garviro.rongim.listener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garviro.util.UserPrefs;
import com.garviro.rongim.entity.CommentMessage;
import com.garviro.rongim.entity.CustomMessageContent;
import com.garviro.rongim.entity.CustomTXTMessage;
import com.garviro.rongim.entity.From;
import com.garviro.rongim.entity.InterViewMessage;
import com.garviro.rongim.entity.InviteEntryMessage;
import com.garviro.rongim.entity.InviteMessage;
import com.garviro.rongim.entity.NewsMessage;
import com.garviro.rongim.entity.PolicyMessage;
import com.garviro.rongim.entity.To;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

/**
 * 会话点击事件
 */

public class ConversationClickListener implements RongIM.ConversationListBehaviorListener {
    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        // Only the seven custom message classes below carry a CustomMessageContent. For any other
        // latest message, or when the getter returns null, the value stays null and the tap is not
        // consumed.
        CustomMessageContent customMessageContent = null;
        if (uiConversation.getMessageContent() instanceof CustomTXTMessage) {
            //文本消息
            customMessageContent = ((CustomTXTMessage) uiConversation.getMessageContent()).getCustomMessageContent();
        } else if (uiConversation.getMessageContent() instanceof InviteMessage) {
            //邀请消息
            customMessageContent = ((InviteMessage) uiConversation.getMessageContent()).getCustomMessageContent();
        } else if (uiConversation.getMessageContent() instanceof InviteEntryMessage) {
            //邀请入职
            customMessageContent = ((InviteEntryMessage) uiConversation.getMessageContent()).getCustomMessageContent();
        } else if (uiConversation.getMessageContent() instanceof InterViewMessage) {
            //面试
            customMessageContent = ((InterViewMessage) uiConversation.getMessageContent()).getCustomMessageContent();
        } else if (uiConversation.getMessageContent() instanceof NewsMessage) {
            //新闻
            customMessageContent = ((NewsMessage) uiConversation.getMessageContent()).getCustomMessageContent();
        } else if (uiConversation.getMessageContent() instanceof CommentMessage) {
            //评论
            customMessageContent = ((CommentMessage) uiConversation.getMessageContent()).getCustomMessageContent();
        } else if (uiConversation.getMessageContent() instanceof PolicyMessage) {
            //政策消息
            customMessageContent = ((PolicyMessage) uiConversation.getMessageContent()).getCustomMessageContent();
        }
        // Returning true tells the SDK that the click is handled, so its own conversation-opening
        // does not run as well.
        if (customMessageContent != null) {
            openConversation(context, customMessageContent, uiConversation);
            return true;
        }
        return false;
    }

    /**
     * Builds the local party from UserPrefs and picks the peer's id, title and To record. The id
     * and title become the target and title of the chat.
     */
    private void openConversation(Context context, CustomMessageContent customMessageContent, UIConversation uiConversation) {
        From from = new From(UserPrefs.getAccountId(context), UserPrefs.getHeadUrl(context), UserPrefs.getNickName(context));
        //判断是否自己是消息的创建者
        String userName = "";
        // This stays null when the content lacks a from or to party, and that makes the code below
        // fall back to the conversation's own target.
        Integer accountId = null;
        To to = null;
        if (customMessageContent != null && customMessageContent.getFrom() != null && customMessageContent.getTo() != null) {
            // If the stored account id matches the sender's id by ==, the local user wrote the
            // message and the peer is the recipient. For example, with account 7, from.id 7 and
            // to.id 12, the chat opens with target "12" and to's title.
            if (UserPrefs.getAccountId(context) == customMessageContent.getFrom().getId()) {
                userName = customMessageContent.getTo().getTitle();
                accountId = customMessageContent.getTo().getId();
                to = customMessageContent.getTo();
            } else {
                userName = customMessageContent.getFrom().getTitle();
                accountId = customMessageContent.getFrom().getId();
                // The sender is the peer, so its id, icon and title are copied into a new To,
                // which keeps the "TO" extra the same type in both branches.
                to = new To(customMessageContent.getFrom().getId(), customMessageContent.getFrom().getIcon(), customMessageContent.getFrom().getTitle());
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("FROM", from);
        bundle.putParcelable("TO", to);
        // The id is turned into a String because the SDK takes the target id as a string. For
        // example, 12 becomes "12".
        if (accountId != null) {
            RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE,
                    String.valueOf(accountId), userName, bundle);
        } else {
            // Reached when the content has no from or to, so to is null and the "TO" extra is null
            // as well.
            RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE,
                    uiConversation.getConversationTargetId(), uiConversation.getUIConversationTitle(), bundle);
        }
    }

    /**
     * Long presses are not handled, and returning false leaves them to the SDK's default
     * behaviour.
     */
    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        return false;
    }

    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
        return false;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
        return false;
    }
}
