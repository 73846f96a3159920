package com.hyphenate.easecallkit.utils;

/** Stand-in for the IM call kit's EaseCallState: no call, a call ringing out, a call going on. */
public enum EaseCallState {
    CALL_IDLE, CALL_OUTGOING, CALL_ANSWERED
}
