package com.hyphenate;

/**
 * Stand-in for the IM SDK's EMCallBack: the result of an operation that returns no value (login,
 * logout, sending a message). The in-memory client calls it on the caller's thread.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
