/*
 * Builds one custom message addressed to a single user and sends it through RongIM, reporting the
 * outcome to an optional SendCallback. send fills a CustomMessageContent with the recipient, with
 * the current account read from UserPrefs as sender, and with the given text and id. It then wraps
 * the payload in the message class chosen by msgType and addresses a private conversation to the
 * recipient's id. The callback reads the listener field only when a result arrives, so setListener
 * takes effect even if called after send but before that result.
 */
package com.garviro.rongim.sender;

import android.content.Context;

import com.garviro.util.UserPrefs;
import com.garviro.rongim.entity.CustomMessageContent;
import com.garviro.rongim.entity.CustomMessageType;
import com.garviro.rongim.entity.From;
import com.garviro.rongim.entity.InterViewMessage;
import com.garviro.rongim.entity.InviteEntryMessage;
import com.garviro.rongim.entity.InviteMessage;
import com.garviro.rongim.entity.To;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class MessageSender {
    private SendCallback listener;

    /**
     * Nothing is built or sent when to is null. The payload title is copied from the recipient's
     * title, and the message is created for a private conversation with to.getId() as its target.
     */
    public void send(Context context, String msgType, To to, String info,int id) {
        CustomMessageContent customMessageContent = new CustomMessageContent();
        if (to != null) {
            customMessageContent.setTo(to);
        }
        // Sender identity comes from the stored account id, head image URL and nickname, in From's
        // (id, icon, title) constructor order.
        From from = new From(UserPrefs.getAccountId(context), UserPrefs.getHeadUrl(context), UserPrefs.getNickName(context));
        if (to != null) {
            customMessageContent.setFrom(from);
            customMessageContent.setContent(info);
            customMessageContent.setTitle(to.getTitle());
            customMessageContent.setId(id);

            Message messageContent = null;
            switch (msgType) {
                case CustomMessageType.SHY_INTERVIEW:
                    InterViewMessage interViewMessage = new InterViewMessage();
                    interViewMessage.setCustomMessageContent(customMessageContent);
                    messageContent = Message.obtain(String.valueOf(to.getId()), Conversation.ConversationType.PRIVATE, interViewMessage);
                    break;
                case CustomMessageType.SHY_INVITEETRY:
                    InviteEntryMessage inviteEntryMessage = new InviteEntryMessage();
                    inviteEntryMessage.setCustomMessageContent(customMessageContent);
                    messageContent = Message.obtain(String.valueOf(to.getId()), Conversation.ConversationType.PRIVATE, inviteEntryMessage);
                    break;
                case CustomMessageType.SHY_INVITE:
                    InviteMessage inviteMessage = new InviteMessage();
                    inviteMessage.setCustomMessageContent(customMessageContent);
                    messageContent = Message.obtain(String.valueOf(to.getId()), Conversation.ConversationType.PRIVATE, inviteMessage);
                    break;
            }

            // sendMessage
            RongIM.getInstance().sendMessage(messageContent, info, info, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    if (listener != null) {
                        listener.onMessageSent(message);
                    }
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    if (listener != null) {
                        listener.onMessageFailed(message, errorCode);
                    }
                }
            });
        }
    }

    /**
     * 消息发送后的监听
     *
     * @param listener
     */
    public void setListener(SendCallback listener) {
        this.listener = listener;
    }

    /**
     * Receives the final result of send: onMessageSent on success, or onMessageFailed with
     * RongIM's error code.
     */
    public interface SendCallback {
        void onMessageSent(Message message);

        void onMessageFailed(Message message, RongIMClient.ErrorCode errorCode);
    }
}
