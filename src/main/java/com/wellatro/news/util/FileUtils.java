package com.wellatro.news.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.OutputStream;

/**
 * Pictures saved to and removed from the phone's gallery.
 */
public class FileUtils {

    /**
     * Saves the bitmap as a JPEG in the gallery and returns the saved file's path, or null when
     * the bitmap is null or the save fails.
     */
    public static String saveImageToSystemGallery(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ContentResolver resolver = ContextUtil.getContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    resolver.delete(uri, null, null);
                    return null;
                }
            }
            return queryPath(resolver, uri);
        } catch (Exception e) {
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return null;
        }
    }

    private static String queryPath(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    /**
     * Removes the gallery picture saved at path; a null or empty path is ignored.
     */
    public static void deleteGalleryImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ContextUtil.getContext().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + "=?", new String[]{path});
    }
}
