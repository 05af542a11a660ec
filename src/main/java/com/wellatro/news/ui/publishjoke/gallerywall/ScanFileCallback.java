/*
 * Kotlin two-argument function that casts its arguments to a folder map and a folder name, passes
 * them to the activity's onScanFinished and returns null.
 */
package com.wellatro.news.ui.publishjoke.gallerywall;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

public final class ScanFileCallback implements Function2 {
    public final GalleryWallActivity activity;

    public ScanFileCallback(GalleryWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object folderMap, Object folderName) {

        activity.onScanFinished((HashMap) folderMap, (String) folderName);
        return null;
    }
}
