package com.hyphenate.easeim.util.img;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * A bitmap of a view as it is drawn now.
 */
public class Snapshot {
    private final View view;

    public Snapshot(View view) {
        this.view = view;
    }

    public Bitmap apply() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
