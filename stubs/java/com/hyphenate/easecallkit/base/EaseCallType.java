package com.hyphenate.easecallkit.base;

/** Stand-in for the IM call kit's EaseCallType: a one-to-one voice or video call, or a conference. */
public enum EaseCallType {
    SINGLE_VOICE_CALL, SINGLE_VIDEO_CALL, CONFERENCE_CALL
}
