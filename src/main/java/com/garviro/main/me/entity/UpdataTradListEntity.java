/*
 * Field-less IEvent: subscribers match on its class, so all instances are interchangeable.
 */
package com.garviro.main.me.entity;

import com.vise.xsnow.event.IEvent;

public class UpdataTradListEntity implements IEvent {
    public UpdataTradListEntity( ) {
    }
}
