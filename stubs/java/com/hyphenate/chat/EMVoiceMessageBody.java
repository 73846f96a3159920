package com.hyphenate.chat;

/** Stand-in for the IM SDK's EMVoiceMessageBody: the recording of a voice message and its length in seconds. */
public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(String localUrl, int length) {
        super(localUrl);
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
