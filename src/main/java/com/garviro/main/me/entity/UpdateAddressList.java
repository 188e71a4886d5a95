/*
 * Carries no data; its type alone is what a bus subscriber receives.
 */
package com.garviro.main.me.entity;

import com.vise.xsnow.event.IEvent;

/**
 * 更新常用地址列表
 */
public class UpdateAddressList implements IEvent {
    public UpdateAddressList() {
    }

}
