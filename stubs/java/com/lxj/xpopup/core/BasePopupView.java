package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's popup base (library not served). The popup is a view shown in its own
 * dialog window; subclasses say where the window goes (place) and may give a layout
 * (getImplLayoutId) whose views they find in onCreate, called once before the first showing.
 */
public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;
    private View anchor;
    private boolean darkTheme;
    private boolean shadowBg = true;
    private boolean moveUpToKeyboard = true;
    private boolean autoOpenSoftInput;
    private boolean destroyOnDismiss;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout shown in the popup, 0 when the subclass builds its views itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /** Positions and sizes the popup's window. */
    protected abstract void place(Window window);

    /** Set by XPopup.Builder from its options. */
    public void setPopupOptions(View anchor, boolean darkTheme, boolean shadowBg, boolean moveUpToKeyboard,
                                boolean autoOpenSoftInput, boolean destroyOnDismiss) {
        this.anchor = anchor;
        this.darkTheme = darkTheme;
        this.shadowBg = shadowBg;
        this.moveUpToKeyboard = moveUpToKeyboard;
        this.autoOpenSoftInput = autoOpenSoftInput;
        this.destroyOnDismiss = destroyOnDismiss;
    }

    protected View getAnchor() {
        return anchor;
    }

    protected boolean isDarkTheme() {
        return darkTheme;
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(d -> {
                // Not when the popup was shown again before this (posted) call arrived.
                if (destroyOnDismiss && d == dialog && !dialog.isShowing()) {
                    ((ViewGroup) getParent()).removeView(this);
                    dialog = null;
                }
            });
        }
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (shadowBg) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        int softInput = moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        if (autoOpenSoftInput) softInput |= WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        window.setSoftInputMode(softInput);
        place(window);
        dialog.show();
        EditText input = autoOpenSoftInput ? findEditText(this) : null;
        if (input != null) {
            input.requestFocus();
            input.post(() -> {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            });
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
