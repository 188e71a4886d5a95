/*
 * Field-less IEvent marker, so subscribers match purely on type.
 */
package com.garviro.main.me.entity;

import com.vise.xsnow.event.IEvent;

/**
 * 更新简历
 */
public class UpdateResume implements IEvent {

    public UpdateResume() {
    }


}
