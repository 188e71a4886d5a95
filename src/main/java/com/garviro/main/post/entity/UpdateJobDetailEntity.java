package com.garviro.main.post.entity;

import com.vise.xsnow.event.IEvent;

/***
 *功能概述：通知职位详情更新的事件，不携带数据
 */
public class UpdateJobDetailEntity implements IEvent{
}
