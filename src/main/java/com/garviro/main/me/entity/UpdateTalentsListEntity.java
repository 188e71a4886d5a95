/*
 * Carries nothing; subscribers distinguish it solely by its IEvent class.
 */
package com.garviro.main.me.entity;

import com.vise.xsnow.event.IEvent;

public class UpdateTalentsListEntity implements IEvent {
    public UpdateTalentsListEntity() {
    }
}
