package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for uCrop's entry point (the served uCrop is built on the old support library, whose
 * resources clash with androidx): starts UCropActivity on a source image; the activity writes the
 * cropped image to the destination uri and answers RESULT_OK, getOutput(data) giving that uri.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    static final String EXTRA_INPUT_URI = "ucrop_input_uri";
    static final String EXTRA_OUTPUT_URI = "ucrop_output_uri";
    static final String EXTRA_ASPECT_X = "ucrop_aspect_x";
    static final String EXTRA_ASPECT_Y = "ucrop_aspect_y";
    static final String EXTRA_GESTURES = "ucrop_gestures";
    static final String EXTRA_HIDE_BOTTOM_CONTROLS = "ucrop_hide_bottom_controls";
    static final String EXTRA_STATUS_BAR_COLOR = "ucrop_status_bar_color";
    static final String EXTRA_FREE_STYLE_CROP = "ucrop_free_style_crop";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_X, x);
        extras.putFloat(EXTRA_ASPECT_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {
        private final Bundle bundle = new Bundle();

        /** The gestures allowed on the image, one value per control tab; all of them apply. */
        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            bundle.putInt(EXTRA_GESTURES, tabScale | tabRotate | tabAspectRatio);
        }

        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setFreeStyleCropEnabled(boolean enable) {
            bundle.putBoolean(EXTRA_FREE_STYLE_CROP, enable);
        }
    }
}
