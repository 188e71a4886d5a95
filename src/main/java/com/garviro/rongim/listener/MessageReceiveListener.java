/*
 * Reacts to each incoming IM message by posting an UpdateUnreadChatMessage event on the app bus
 * and logging the message, and returns false.
 */
package com.garviro.rongim.listener;

import com.garviro.app.log.Logger;
import com.garviro.main.message.entity.UpdateUnreadChatMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 消息监听者
 */

public class MessageReceiveListener implements RongIMClient.OnReceiveMessageListener {
    @Override
    public boolean onReceived(Message message, int i) {
        com.vise.xsnow.event.BusManager.getBus().post(new UpdateUnreadChatMessage());
        Logger.log("===message==" + message);
        return false;
    }
}
