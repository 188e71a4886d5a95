/*
 * Empty IEvent marker: any instance signals the same thing to subscribers.
 */
package com.garviro.main.me.entity;

import com.vise.xsnow.event.IEvent;

/**
 * 购买成功后，更新
 */
public class UpdateBuyOkEntity implements IEvent {


    public UpdateBuyOkEntity() {

    }
}
