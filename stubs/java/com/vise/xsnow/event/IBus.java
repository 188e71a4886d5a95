// Stand-in for XSnow 2.x com.vise.xsnow.event.IBus: the event bus (register a subscriber, drop it,
// post an event to every subscriber method that takes it).
package com.vise.xsnow.event;

public interface IBus {

    void register(Object object);

    void unregister(Object object);

    void post(IEvent event);
}
