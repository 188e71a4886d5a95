/*
 * Carries no data; ApplyRecordFragment.refreshList receives it from the event bus and reloads from
 * page one.
 */
package com.garviro.main.me.entity.applyrecord;

import com.vise.xsnow.event.IEvent;

public class UpdateApplyRecordList implements IEvent {

    public UpdateApplyRecordList() {
    }
}
