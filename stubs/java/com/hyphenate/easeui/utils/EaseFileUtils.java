package com.hyphenate.easeui.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

/**
 * Stand-in for the IM UI kit's EaseFileUtils: whether a file or content URI points at a readable
 * file, and its file path ("" when the provider gives none).
 */
public class EaseFileUtils {
    public static boolean isFileExistByUri(Context context, Uri uri) {
        if (isFile(uri)) {
            return new File(uri.getPath()).exists();
        }
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            return fd != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getFilePath(Context context, Uri uri) {
        if (isFile(uri)) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                return path == null ? "" : path;
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    private static boolean isFile(Uri uri) {
        return TextUtils.isEmpty(uri.getScheme()) || "file".equals(uri.getScheme());
    }
}
