package com.hyphenate;

/**
 * Stand-in for the IM SDK's EMValueCallBack: the result of an operation that returns a value. The
 * in-memory client calls it on the caller's thread.
 */
public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
