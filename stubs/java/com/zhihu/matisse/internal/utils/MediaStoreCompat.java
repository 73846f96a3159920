/*
 * Makes a timestamped JPEG file under Pictures, in public or app storage as the strategy says, or
 * in internal files when app storage is absent. It starts the camera with a FileProvider uri and
 * keeps the path and uri for the result. It clears both when no camera app starts.
 * setCaptureStrategy must be called first.
 */
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for Matisse's MediaStoreCompat (library not served): makes a new image file, starts the
 * camera to write it through a FileProvider uri, and remembers its path and uri for the result.
 */
public class MediaStoreCompat {
    private final Activity activity;
    private CaptureStrategy captureStrategy;
    private String currentPhotoPath;
    private Uri currentPhotoUri;

    public MediaStoreCompat(Activity activity) {
        this.activity = activity;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
    }

    public void dispatchCaptureIntent(Context context, int requestCode) {
        File dir = captureStrategy.isPublic
                ? new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
                : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File photo = new File(dir, name);
        currentPhotoPath = photo.getAbsolutePath();
        currentPhotoUri = FileProvider.getUriForFile(context, captureStrategy.authority, photo);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
        capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(capture, requestCode);
        } catch (ActivityNotFoundException e) {
            currentPhotoPath = null;
            currentPhotoUri = null;
        }
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    public Uri getCurrentPhotoUri() {
        return currentPhotoUri;
    }
}
