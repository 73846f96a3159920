package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * Stand-in for ImageSelector's navigator (library not served): opens the image picker for a result.
 * The picker answers RESULT_OK with the chosen local file paths in the ArrayList extra "result".
 */
public class ISNav {
    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void toListActivity(Activity source, ISListConfig config, int requestCode) {
        Intent intent = new Intent(source, ImageSelectActivity.class);
        intent.putExtra(ImageSelectActivity.EXTRA_CONFIG, config);
        source.startActivityForResult(intent, requestCode);
    }
}
