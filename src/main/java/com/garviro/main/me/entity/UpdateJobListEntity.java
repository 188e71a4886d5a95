/*
 * IEvent with no state; its class alone identifies the event.
 */
package com.garviro.main.me.entity;

import com.vise.xsnow.event.IEvent;

/**
 * 职位列表更新
 */

public class UpdateJobListEntity implements IEvent {

    public UpdateJobListEntity() {
    }
}
