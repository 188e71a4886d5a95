/*
 * No fields; subscribers react to this IEvent type itself, not its contents.
 */
package com.garviro.main.me.entity;

import com.vise.xsnow.event.IEvent;

public class UpdateCerInfoEntity implements IEvent {

    public UpdateCerInfoEntity() {

    }
}
