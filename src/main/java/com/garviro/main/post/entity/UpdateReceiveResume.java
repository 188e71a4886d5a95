/*
 * Event-bus event carrying one Integer state; the no-arg constructor leaves it null, so
 * subscribers must handle a missing state.
 */
package com.garviro.main.post.entity;

import com.vise.xsnow.event.IEvent;

public class UpdateReceiveResume implements IEvent{
    private Integer mState;

    public UpdateReceiveResume() {
    }

    public UpdateReceiveResume(Integer mState) {
        this.mState = mState;
    }

    public Integer getState() {
        return mState;
    }

    public void setState(Integer mState) {
        this.mState = mState;
    }
}
