package com.garviro.main.message.entity;

import com.vise.xsnow.event.c;

/***
 * 未读聊天消息更新事件
 */

public class UpdateUnreadChatMessage implements c {
}
