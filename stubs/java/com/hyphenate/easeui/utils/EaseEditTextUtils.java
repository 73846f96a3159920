package com.hyphenate.easeui.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Stand-in for the IM UI kit's EaseEditTextUtils: a clear button as the right drawable of an
 * EditText, shown while it holds text; a tap on it empties the field.
 */
public class EaseEditTextUtils {
    public static void clearEditTextListener(EditText editText) {
        editText.setOnTouchListener((v, event) -> {
            Drawable right = editText.getCompoundDrawables()[2];
            if (right != null && event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= editText.getWidth() - editText.getPaddingRight() - right.getBounds().width()) {
                editText.setText("");
            }
            return false;
        });
    }

    public static void showRightDrawable(EditText editText, Drawable right) {
        Drawable[] drawables = editText.getCompoundDrawables();
        editText.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1],
                TextUtils.isEmpty(editText.getText()) ? null : right, drawables[3]);
    }
}
