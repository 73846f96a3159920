/*
 * Builds each row in code and places the popup's window itself. With an anchor, the window's left
 * edge is clamped so that the measured list stays on screen.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Part of the XPopup stand-in (library not served): the rows of an attach list or a bottom list.
 * Tapping row i dismisses the popup and calls onSelect(i, text). Without an anchor it sits at the
 * bottom of the screen.
 */
class ListPopupView extends BasePopupView {
    private final String title;
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener listener;

    ListPopupView(Context context, String title, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        int textColor = isDarkTheme() ? Color.WHITE : Color.parseColor("#333333");
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(isDarkTheme() ? Color.parseColor("#2b2b36") : Color.WHITE);
        background.setCornerRadius(dp(8));
        rows.setBackground(background);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(title, 0, textColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            titleView.setAlpha(0.6f);
            rows.addView(titleView);
        }
        for (int i = 0; i < data.length; i++) {
            int position = i;
            TextView row = row(data[i], iconIds != null && i < iconIds.length ? iconIds[i] : 0, textColor);
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onSelect(position, data[position]);
            });
            rows.addView(row);
        }
        addView(rows, new LayoutParams(getAnchor() == null ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView row(String text, int iconId, int textColor) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextColor(textColor);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(getAnchor() == null ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        row.setPadding(dp(16), dp(12), dp(16), dp(12));
        if (iconId != 0) {
            row.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
            row.setCompoundDrawablePadding(TextUtils.isEmpty(text) ? 0 : dp(8));
        }
        return row;
    }

    @Override
    protected void place(Window window) {
        View anchor = getAnchor();
        if (anchor == null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = Math.max(0, Math.min(location[0], screenWidth - getMeasuredWidth()));
        // The list always opens just below the anchor's bottom edge. XPopup's attach list opens
        // above the anchor when there is too little room below.
        params.y = location[1] + anchor.getHeight();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
