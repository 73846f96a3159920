package com.hyphenate.chat;

/**
 * Stand-in for the IM SDK's EMFileMessageBody: a body that carries a file. With no IM server the
 * file stays where it is, so its local path is the only address.
 */
public abstract class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;

    protected EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
