// Stand-in for RongCloud IMLib 2.x io.rong.imlib.model.MessageContent (the SDK is not served here).
// A message type is a subclass tagged with @MessageTag that encodes itself to bytes and has a
// constructor taking those bytes; the relay in RongIMClient uses both to carry it to the receiver.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();
}
