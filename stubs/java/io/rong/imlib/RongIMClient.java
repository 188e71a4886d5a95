// Stand-in for RongCloud IMLib 2.x io.rong.imlib.RongIMClient (the SDK is not served here and no
// RongCloud server can be reached). A static in-process relay takes the server's place, so two
// users of one process see each other's messages:
//  - connect(token): the token names the user: the user id is the token's text before the first
//    ':' (the whole token when it has none); an empty token is refused as incorrect.
//  - sendMessage: the content is encoded, decoded again through the type registered under its
//    @MessageTag value, and filed in the receiver's conversation with the sender (stored and counted
//    as unread as the tag's flag says). A receiver who is connected is told at once through the
//    receive listener; otherwise the message waits and is told when that user connects.
//  - conversations, messages and unread counts are kept in memory per user.
// Callbacks are delivered on the main looper, as the SDK does.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.cs.CustomServiceManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    /**
     * This stub has only two codes, while the SDK's ErrorCode has many more, so code that names
     * any other constant will not compile against it.
     */
    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID(30001, "Socket does not exist."),
        PARAMETER_ERROR(33003, "Parameter error.");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {

        /**
         * This stub has four statuses. The SDK has more, such as KICKED_OFFLINE_BY_OTHER_CLIENT
         * and NETWORK_UNAVAILABLE, and no code here can report them.
         */
        enum ConnectionStatus {
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            DISCONNECTED(2, "Disconnected"),
            TOKEN_INCORRECT(4, "Token incorrect.");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public interface OnReceiveMessageListener {
        /** @param left how many more received messages follow this one in the same batch */
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static final Map<String, UserStore> stores = new HashMap<>();
    private static int nextMessageId = 1;

    private static String currentUserId;
    private static ConnectionStatusListener.ConnectionStatus connectionStatus =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener onReceiveMessageListener;

    private CustomServiceManager.OnHumanEvaluateListener humanEvaluateListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Registers a message type under its @MessageTag value; the relay decodes received messages by it. */
    public static synchronized void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        messageTypes.put(tag.value(), type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        onReceiveMessageListener = listener;
    }

    public static RongIMClient connect(String token, final ConnectCallback callback) {
        // No server checks the token here: any token whose text before the first colon is
        // non-empty connects. The SDK only accepts a token issued for the app by the RongCloud
        // server.
        final String userId = userIdOf(token);
        changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    changeStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                List<Message> waiting;
                synchronized (RongIMClient.class) {
                    currentUserId = userId;
                    UserStore store = store(userId);
                    waiting = new ArrayList<>(store.waiting);
                    store.waiting.clear();
                }
                changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) {
                    callback.onSuccess(userId);
                }
                tellReceived(waiting);
            }
        });
        return INSTANCE;
    }

    private static String userIdOf(String token) {
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        int colon = token.indexOf(':');
        String userId = colon >= 0 ? token.substring(0, colon) : token;
        return userId.isEmpty() ? null : userId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        synchronized (RongIMClient.class) {
            currentUserId = null;
        }
        changeStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /**
     * This stub only stores the listener and never calls it, because no customer-service session
     * exists here.
     */
    public void setCustomServiceHumanEvaluateListener(CustomServiceManager.OnHumanEvaluateListener listener) {
        this.humanEvaluateListener = listener;
    }

    /**
     * This stub ignores pushContent and pushData. In the SDK, they give the push notification text
     * and extra data for a receiver who is offline.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final Message received;
        final boolean receiverConnected;
        synchronized (RongIMClient.class) {
            final ErrorCode error = checkSendable(message);
            if (error != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onError(message, error);
                        }
                    }
                });
                return;
            }
            MessageContent content = message.getContent();
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            boolean persisted = (tag.flag() & MessageTag.ISPERSISTED) != 0;
            boolean counted = (tag.flag() & MessageTag.ISCOUNTED) != 0;
            long now = System.currentTimeMillis();

            message.setMessageId(nextMessageId++);
            message.setSenderUserId(currentUserId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(now);
            message.setObjectName(tag.value());
            if (persisted) {
                store(currentUserId).conversation(message.getConversationType(), message.getTargetId())
                        .messages.add(message);
            }

            received = new Message();
            received.setMessageId(nextMessageId++);
            received.setTargetId(currentUserId);
            received.setConversationType(message.getConversationType());
            received.setContent(decode(tag.value(), content.encode()));
            received.setMessageDirection(Message.MessageDirection.RECEIVE);
            received.setSenderUserId(currentUserId);
            received.setSentTime(now);
            received.setObjectName(tag.value());
            UserStore receiver = store(message.getTargetId());
            if (persisted) {
                ConversationRecord record = receiver.conversation(received.getConversationType(), currentUserId);
                record.messages.add(received);
                if (counted) {
                    record.unread++;
                }
            }
            receiverConnected = message.getTargetId().equals(currentUserId);
            if (!receiverConnected) {
                receiver.waiting.add(received);
            }
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(message);
                }
                if (receiverConnected) {
                    tellReceived(Collections.singletonList(received));
                }
            }
        });
    }

    private static ErrorCode checkSendable(Message message) {
        if (currentUserId == null) {
            return ErrorCode.RC_NET_CHANNEL_INVALID;
        }
        if (message == null || message.getContent() == null || message.getConversationType() == null
                || TextUtils.isEmpty(message.getTargetId())) {
            return ErrorCode.PARAMETER_ERROR;
        }
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        if (tag == null || messageTypes.get(tag.value()) != message.getContent().getClass()) {
            return ErrorCode.PARAMETER_ERROR; // type not registered
        }
        return null;
    }

    private static MessageContent decode(String tag, byte[] data) {
        try {
            return messageTypes.get(tag).getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("message type " + tag + " cannot be decoded", e);
        }
    }

    /** The connected user's conversations of the given types (all types if none given), latest first. */
    public void getConversationList(final ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        final List<Conversation> list = new ArrayList<>();
        final String userId;
        synchronized (RongIMClient.class) {
            userId = currentUserId;
            if (userId != null) {
                List<Conversation.ConversationType> wanted = Arrays.asList(types);
                for (ConversationRecord record : store(userId).conversations.values()) {
                    if (record.messages.isEmpty() || (!wanted.isEmpty() && !wanted.contains(record.type))) {
                        continue;
                    }
                    Message latest = record.messages.get(record.messages.size() - 1);
                    Conversation conversation = new Conversation();
                    conversation.setConversationType(record.type);
                    conversation.setTargetId(record.targetId);
                    conversation.setLatestMessage(latest.getContent());
                    conversation.setUnreadMessageCount(record.unread);
                    conversation.setSentTime(latest.getSentTime());
                    list.add(conversation);
                }
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                } else {
                    callback.onSuccess(list);
                }
            }
        });
    }

    /** The last count messages of one conversation of the connected user, latest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  final ResultCallback<List<Message>> callback) {
        final List<Message> list = new ArrayList<>();
        final String userId;
        synchronized (RongIMClient.class) {
            userId = currentUserId;
            if (userId != null) {
                List<Message> messages = store(userId).conversation(type, targetId).messages;
                for (int i = messages.size() - 1; i >= 0 && list.size() < count; i--) {
                    list.add(messages.get(i));
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                } else {
                    callback.onSuccess(list);
                }
            }
        });
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          final ResultCallback<Boolean> callback) {
        final boolean cleared;
        synchronized (RongIMClient.class) {
            cleared = currentUserId != null;
            if (cleared) {
                store(currentUserId).conversation(type, targetId).unread = 0;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (cleared) {
                    callback.onSuccess(true);
                } else {
                    callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            }
        });
    }

    public void getTotalUnreadCount(final ResultCallback<Integer> callback) {
        int total = 0;
        final String userId;
        synchronized (RongIMClient.class) {
            userId = currentUserId;
            if (userId != null) {
                for (ConversationRecord record : store(userId).conversations.values()) {
                    total += record.unread;
                }
            }
        }
        final int count = total;
        post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                } else {
                    callback.onSuccess(count);
                }
            }
        });
    }

    private static void changeStatus(final ConnectionStatusListener.ConnectionStatus status) {
        connectionStatus = status;
        post(new Runnable() {
            @Override
            public void run() {
                if (connectionStatusListener != null) {
                    connectionStatusListener.onChanged(status);
                }
            }
        });
    }

    private static void tellReceived(List<Message> messages) {
        for (int i = 0; i < messages.size(); i++) {
            if (onReceiveMessageListener != null) {
                onReceiveMessageListener.onReceived(messages.get(i), messages.size() - 1 - i);
            }
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static UserStore store(String userId) {
        UserStore store = stores.get(userId);
        if (store == null) {
            store = new UserStore();
            stores.put(userId, store);
        }
        return store;
    }

    /** What the relay keeps for one user. */
    private static class UserStore {
        final Map<String, ConversationRecord> conversations = new LinkedHashMap<>();
        /** Received while the user was not connected; told to the receive listener on connect. */
        final List<Message> waiting = new ArrayList<>();

        ConversationRecord conversation(Conversation.ConversationType type, String targetId) {
            String key = type.getName() + "/" + targetId;
            ConversationRecord record = conversations.get(key);
            if (record == null) {
                record = new ConversationRecord(type, targetId);
                conversations.put(key, record);
            }
            return record;
        }
    }

    private static class ConversationRecord {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;

        ConversationRecord(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }
}
