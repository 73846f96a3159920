package com.hyphenate.easeui.model;

/** Stand-in for the IM UI kit's EaseEvent: a change posted on the app's bus, named and typed. */
public class EaseEvent {
    public enum TYPE {
        MESSAGE, CONVERSATION, GROUP
    }

    public String event;
    public TYPE type;

    public EaseEvent(String event, TYPE type) {
        this.event = event;
        this.type = type;
    }

    public static EaseEvent create(String event, TYPE type) {
        return new EaseEvent(event, type);
    }

    public boolean isMessageChange() {
        return type == TYPE.MESSAGE;
    }
}
