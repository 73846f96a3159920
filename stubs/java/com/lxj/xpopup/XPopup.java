package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for XPopup's entry point (library not served): a builder of popup options that shows a
 * list attached to a view, a list at the bottom of the screen, or a custom popup. Status-bar shadow
 * and covering the soft input are accepted as options only: the popup's own dialog window never
 * shades the status bar.
 */
public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean darkTheme;
        private boolean shadowBg = true;
        private boolean moveUpToKeyboard = true;
        private boolean autoOpenSoftInput;
        private boolean destroyOnDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            return this;
        }

        public Builder isCoverSoftInput(boolean isCoverSoftInput) {
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            destroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            this.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder isDarkTheme(boolean isDarkTheme) {
            darkTheme = isDarkTheme;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            shadowBg = hasShadowBg;
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            this.moveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        /**
         * A list shown under atView. iconIds may be null. This stand-in always uses its own row
         * views, so both layout ids must be 0.
         */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener,
                                          int bindLayoutId, int bindItemLayoutId) {
            return asCustom(new ListPopupView(context, null, data, iconIds, listener));
        }

        public BasePopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            return asCustom(new ListPopupView(context, title, data, null, listener));
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setPopupOptions(atView, darkTheme, shadowBg, moveUpToKeyboard, autoOpenSoftInput, destroyOnDismiss);
            return popupView;
        }
    }
}
