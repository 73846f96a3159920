/*
 * Builds progress dialogs through a nested Builder: the caller sets a message, cancel behaviour
 * and a cancel listener, then build() copies those values into a new dialog themed with
 * R.style.Dialog_Dark, and show() builds one and also displays it. The constructors are protected,
 * so outside code gets instances from the Builder or from a subclass.
 */
package com.hyphenate.easeim.common.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.hyphenate.easeim.R;

public class EaseProgressDialog extends ProgressDialog {
    protected EaseProgressDialog(Context context) {
        // A theme of 0 lets the platform fall back to its default dialog theme.
        this(context, 0);
    }

    protected EaseProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private String message;
        private Context mContext;

        /**
         * Until a setter runs, these keep Java defaults: the dialog is not cancelable, stays open
         * on outside touches, has no listener and shows a null message.
         */
        private boolean canceledOnTouchOutside;
        private DialogInterface.OnCancelListener cancelListener;
        private boolean cancelable;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Resolves the string at once through the builder's context, so whichever
         * setLoadingMessage overload runs last decides the message.
         */
        public Builder setLoadingMessage(int messageId) {
            this.message = mContext.getString(messageId);
            return this;
        }

        public Builder setLoadingMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public EaseProgressDialog build() {
            EaseProgressDialog dialog = new EaseProgressDialog(mContext, R.style.Dialog_Dark);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setMessage(message);
            dialog.setOnCancelListener(cancelListener);
            return dialog;
        }

        /**
         * Each call creates a fresh dialog, so keep the returned one to dismiss it later.
         */
        public EaseProgressDialog show() {
            EaseProgressDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
