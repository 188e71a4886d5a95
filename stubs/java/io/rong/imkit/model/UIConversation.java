// Stand-in for RongCloud IMKit 2.x io.rong.imkit.model.UIConversation (the SDK is not served here):
// one row of the conversation list. Title and portrait come from the user info cache (the target
// id when the user is not known); the content text from the message type's provider, or the text
// of a TextMessage.
package io.rong.imkit.model;

import android.text.SpannableString;
import android.text.Spannable;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class UIConversation {
    private Conversation.ConversationType conversationType;
    private String conversationTargetId;
    private MessageContent messageContent;
    private String uiConversationTitle;
    private String iconUrl;
    private long uiConversationTime;
    private int unReadMessageCount;
    private Spannable conversationContent;

    /**
     * In this stub, gathered is ignored and every row is built for a single conversation. In
     * IMKit, gathered makes one row stand for all conversations of that type.
     */
    @SuppressWarnings("unchecked")
    public static UIConversation obtain(Conversation conversation, boolean gathered) {
        UIConversation ui = new UIConversation();
        ui.conversationType = conversation.getConversationType();
        ui.conversationTargetId = conversation.getTargetId();
        ui.messageContent = conversation.getLatestMessage();
        ui.uiConversationTime = conversation.getSentTime();
        ui.unReadMessageCount = conversation.getUnreadMessageCount();
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        ui.uiConversationTitle = userInfo != null ? userInfo.getName() : conversation.getTargetId();
        ui.iconUrl = userInfo != null && userInfo.getPortraitUri() != null ? userInfo.getPortraitUri().toString() : null;
        Spannable summary = null;
        MessageContent content = conversation.getLatestMessage();
        if (content != null) {
            IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(content.getClass());
            if (provider != null) {
                summary = provider.getContentSummary(content);
            } else if (content instanceof TextMessage) {
                String text = ((TextMessage) content).getContent();
                summary = new SpannableString(text == null ? "" : text);
            }
        }
        ui.conversationContent = summary != null ? summary : new SpannableString("");
        return ui;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return conversationTargetId;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public String getUIConversationTitle() {
        return uiConversationTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getUIConversationTime() {
        return uiConversationTime;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public Spannable getConversationContent() {
        return conversationContent;
    }
}
