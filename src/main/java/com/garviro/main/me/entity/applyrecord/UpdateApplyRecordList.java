package com.garviro.main.me.entity.applyrecord;

import com.vise.xsnow.event.c;

/**
 * Holds no state. ApplyRecordFragment.refreshList takes it only as a signal to reload.
 */
public class UpdateApplyRecordList implements c {

    public UpdateApplyRecordList() {
    }
}
