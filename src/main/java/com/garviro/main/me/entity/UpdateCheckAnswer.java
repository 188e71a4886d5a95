/*
 * Data-free IEvent; every instance is equivalent for bus subscribers.
 */
package com.garviro.main.me.entity;

import com.vise.xsnow.event.IEvent;

public class UpdateCheckAnswer implements IEvent {

    public UpdateCheckAnswer() {
    }
}
