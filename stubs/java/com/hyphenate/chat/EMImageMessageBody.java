package com.hyphenate.chat;

/** Stand-in for the IM SDK's EMImageMessageBody: the picture of an image message. */
public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(String localUrl) {
        super(localUrl);
    }
}
