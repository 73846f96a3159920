/*
 * Resolves a uri to a filesystem path through the MediaStore data column. A file uri gives its own
 * path. A document from the media provider is looked up by id in the image or video table chosen
 * by the public method. A downloads document either carries its path after "raw:" or is looked up
 * by numeric id. Any other uri is queried as it is, and a lookup that finds no row or fails
 * returns null.
 */
package com.hyphenate.easeim.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a content uri of the media or downloads provider into the file path behind it.
 */
public class UriUtils {
    public static String getRealPathFromUri(Context context, Uri uri) {
        return getPath(context, uri, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    public static String getVideoRealPathFromUri(Context context, Uri uri) {
        return getPath(context, uri, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    private static String getPath(Context context, Uri uri, Uri mediaUri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String id = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // "image:12" or "video:12": the row of that id in the media table
                return getDataColumn(context, mediaUri, MediaStore.MediaColumns._ID + "=?",
                        new String[]{id.substring(id.indexOf(':') + 1)});
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (id.startsWith("raw:")) {
                    return id.substring(4);
                }
                // The id must be a number here; parseLong throws otherwise, and that exception is
                // outside getDataColumn's catch.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                return getDataColumn(context, contentUri, null, null);
            }
        }
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor and tolerates a null one; any query error is
        // printed and ends in null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
