// Stand-in for XSnow 2.x com.vise.xsnow.event.IEvent: marker of the objects posted on the event bus.
package com.vise.xsnow.event;

public interface IEvent {
}
