// Stand-in for RongCloud IMKit 2.x io.rong.imkit.model.UIMessage (the SDK is not served here): one
// message as the conversation screen shows it.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {
    private final Message message;

    private UIMessage(Message message) {
        this.message = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public MessageContent getContent() {
        return message.getContent();
    }
}
