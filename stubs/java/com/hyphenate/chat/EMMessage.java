/*
 * Unlike the IM SDK, this stub never contacts a server: ids are random UUIDs, and send times come
 * from a process-wide counter rather than server time.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the IM SDK's EMMessage: a text, image, voice or video message with ext attributes.
 * Made with the create*SendMessage factories and handed to {@link EMChatManager#sendMessage}, which
 * stamps sender and time, stores it and reports the result to the status callback. Its receivers
 * get a copy marked received and unread.
 */
public class EMMessage {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        CREATE, SUCCESS, FAIL
    }

    /** Message times never repeat, so the order of sending is also the order of time. */
    private static final AtomicLong lastTime = new AtomicLong();

    private final String msgId;
    private final Type type;
    private final EMMessageBody body;
    private final String to;
    private final Map<String, Object> attributes;
    private ChatType chatType = ChatType.Chat;
    private Direct direct = Direct.SEND;
    private Status status = Status.CREATE;
    private String from;
    private long msgTime;
    private boolean unread;
    private EMCallBack callback;

    private EMMessage(String msgId, Type type, EMMessageBody body, String to, Map<String, Object> attributes) {
        this.msgId = msgId;
        this.type = type;
        this.body = body;
        this.to = to;
        this.attributes = attributes;
    }

    private static EMMessage send(Type type, EMMessageBody body, String to) {
        return new EMMessage(UUID.randomUUID().toString(), type, body, to, new LinkedHashMap<>());
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return send(Type.TXT, new EMTextMessageBody(content), to);
    }

    /**
     * The stub ignores sendOriginalImage, while the IM SDK uses it to choose between sending the
     * full image and a compressed one.
     */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        return send(Type.IMAGE, new EMImageMessageBody(imagePath), to);
    }

    public static EMMessage createVoiceSendMessage(String voicePath, int length, String to) {
        return send(Type.VOICE, new EMVoiceMessageBody(voicePath, length), to);
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int duration, String to) {
        return send(Type.VIDEO, new EMVideoMessageBody(videoPath, thumbPath, duration), to);
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The id of the conversation it belongs to: the other user for a single chat, else the group. */
    public String conversationId() {
        return direct == Direct.RECEIVE && chatType == ChatType.Chat ? from : to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int getIntAttribute(String key, int defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    void setSent(String from) {
        this.from = from;
        // Times strictly rise: two sends in millisecond t get t and t+1.
        this.msgTime = lastTime.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
    }

    /** The copy a receiver stores: same id, body and attributes, received and unread. */
    EMMessage received() {
        EMMessage copy = new EMMessage(msgId, type, body, to, new LinkedHashMap<>(attributes));
        copy.chatType = chatType;
        copy.direct = Direct.RECEIVE;
        copy.status = Status.SUCCESS;
        copy.from = from;
        copy.msgTime = msgTime;
        copy.unread = true;
        return copy;
    }

    void succeed() {
        status = Status.SUCCESS;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    void fail(int code, String error) {
        status = Status.FAIL;
        if (callback != null) {
            callback.onError(code, error);
        }
    }
}
