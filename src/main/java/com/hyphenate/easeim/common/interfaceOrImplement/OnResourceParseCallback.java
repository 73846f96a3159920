package com.hyphenate.easeim.common.interfaceOrImplement;

import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeim.common.utils.ToastUtils;

/**
 * Receives a Resource by status through parseResource. With hideErrorMsg true an error is not
 * toasted here; the subclass handles it.
 */
public abstract class OnResourceParseCallback<T> {
    private final boolean hideErrorMsg;

    public OnResourceParseCallback() {
        this(false);
    }

    public OnResourceParseCallback(boolean hideErrorMsg) {
        this.hideErrorMsg = hideErrorMsg;
    }

    public abstract void onSuccess(T data);

    public void onError(int code, String message) {
        if (!hideErrorMsg) {
            ToastUtils.showToast(message);
        }
    }

    public void onLoading(T data) {
    }

    public void hideLoading() {
    }

    /**
     * The dispatch behind parseResource of both base screens.
     */
    public static <T> void parse(Resource<T> response, OnResourceParseCallback<T> callback) {
        if (response == null || callback == null) {
            return;
        }
        switch (response.status) {
            case SUCCESS:
                callback.hideLoading();
                callback.onSuccess(response.data);
                break;
            case ERROR:
                callback.hideLoading();
                callback.onError(response.errorCode, response.getMessage());
                break;
            case LOADING:
                callback.onLoading(response.data);
                break;
        }
    }
}
