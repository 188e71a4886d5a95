/*
 * Data-free IEvent whose class is the whole message to subscribers.
 */
package com.garviro.main.me.entity;

import com.vise.xsnow.event.IEvent;

/**
 * 更新账户余额
 */
public class UpdateBalance implements IEvent {
    public UpdateBalance() {
    }
}
