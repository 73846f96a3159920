package com.hyphenate.easeui.modules.conversation.model;

/** Stand-in for the IM UI kit's EaseConversationInfo: a conversation list row, the item it shows and its time. */
public class EaseConversationInfo {
    private Object info;
    private long timestamp;

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
