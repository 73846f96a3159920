package com.hyphenate.easecallkit;

import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.utils.EaseCallState;

/**
 * Stand-in for the IM call kit's EaseCallKit (built on an RTC engine that is not served): the state
 * and type of the current call. No call is placed here, so the state stays idle.
 */
public class EaseCallKit {
    private static final EaseCallKit instance = new EaseCallKit();
    private final EaseCallState callState = EaseCallState.CALL_IDLE;
    private final EaseCallType callType = EaseCallType.SINGLE_VIDEO_CALL;

    public static EaseCallKit getInstance() {
        return instance;
    }

    public EaseCallState getCallState() {
        return callState;
    }

    public EaseCallType getCallType() {
        return callType;
    }
}
