package com.wellatro.news.util;

import android.content.Context;

import java.io.File;

/** Folders of the app's own storage. */
public class StorageUtils {

    /**
     * The app's log folder for this OEM id: in the external cache when there is one, else in the
     * internal cache. The folder is made when missing.
     */
    public static String getCacheDirectory(Context context, String oemId) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, (oemId == null ? "" : oemId) + File.separator + "log");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
