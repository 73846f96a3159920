package com.hyphenate.easeim.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Margins in dp for a horizontal row: left before the first item, right after the last, top and
 * bottom on every item, and gap between items (a negative gap overlaps them).
 */
public class HorizontalMarginItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int gap;

    public HorizontalMarginItemDecoration(Context context, int left, int top, int right, int bottom, int gap) {
        float density = context.getResources().getDisplayMetrics().density;
        this.left = Math.round(left * density);
        this.top = Math.round(top * density);
        this.right = Math.round(right * density);
        this.bottom = Math.round(bottom * density);
        this.gap = Math.round(gap * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = position == 0 ? left : gap;
        outRect.right = position == count - 1 ? right : 0;
        outRect.top = top;
        outRect.bottom = bottom;
    }
}
