package com.garviro.main.message.entity;

import com.vise.xsnow.event.IEvent;

/***
 * 未读聊天消息更新事件
 */

public class UpdateUnreadChatMessage implements IEvent {
}
