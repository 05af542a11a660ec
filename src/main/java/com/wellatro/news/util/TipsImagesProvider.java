/*
 * Caches one downloaded tip image for each TipImagePosition. setUrl fetches the image into a cache
 * file whose path is derived from its url. saveToLocal records that url under the position's
 * string key in SettingsUtil and deletes the cache file of the url it replaces. getBitmapForTip
 * reads the stored url back, derives the same path and decodes it, clearing the stored url when
 * decoding fails. All three methods derive the path with StorageUtil.getCacheFileName(url, 0,
 * null), so they find the same file only while they keep those arguments. Apart from TAG, the
 * instance keeps no state; everything lives in settings and on disk.
 */
package com.wellatro.news.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.tasks.OnDownloadListenerWrapper;
import com.wellatro.news.tasks.YdImageFileDownLoadHelper;

import java.io.File;

/**
 * Keeps one tip image url per position:
 * <p>
 * 1. setUrl downloads the image for a position and saves its url to the local settings
 * 2. getBitmapForTip decodes the cached image for a position from the saved url
 */
public final class TipsImagesProvider {
    public final String TAG = TipsImagesProvider.class.getSimpleName();

    public static TipsImagesProvider mInstance = null;

    /**
     * Each constant's string is the settings key its url is stored under, so a changed string no
     * longer finds the url saved under the old one.
     */
    public enum TipImagePosition {
        PressHomeToRefresh("pressHomeToRefresh"),

        RightBottomToAdd("rightBottomToAdd"),
        InterestsFolderMovedHere("interestsFolderMoveHere"),
        AppsMovedHere("appsMovedHere"),
        GotoVideoAppTip("gotoVideoAppTip"),
        AddMoreApps("AddMoreApps"),

        LongPressToManage("longPressToManage"),
        SearchTip("searchTip"),

        BigImageForHomepage("bigImageForHomepage"),

        UserFollowing("userFollowing"),

        GotoBoilTab("gotoBoilTab"),
        GotoBoilVideoTab("gotoBoilVideoTab"),
        GotoNewHeatTab("gotoNewHeatTab"),
        ShowNewHeatMessageContent("showNewHeatMessageContent"),

        LAST("last");

        private final String posStr;

        TipImagePosition(String posStr) {
            this.posStr = posStr;
        }

        @Override
        public String toString() {
            return posStr;
        }
    }

    /**
     * Creates the shared instance lazily; the second null check inside the lock stops two threads
     * that both saw null from each creating an instance.
     */
    public static TipsImagesProvider getInstance() {
        if (mInstance == null) {
            synchronized (TipsImagesProvider.class) {
                if (mInstance == null) {
                    mInstance = new TipsImagesProvider();
                }
            }
        }

        return mInstance;
    }

    /**
     * Synchronized so that the read, compare, delete and write for a key are not interleaved
     * between a caller and a download callback. Example: with url A stored and B passed, A's cache
     * file is deleted and B is written; passing A again returns early with nothing changed; if
     * nothing is stored, deletion is skipped. Passing null or empty deletes the old image and
     * writes that value in its place, which getBitmapForTip then treats as no image.
     */
    public final synchronized void saveToLocal(TipImagePosition adPos, String newUrl) {
        String oldUrl = SettingsUtil.readString(adPos.toString());

        if (TextUtils.isEmpty(oldUrl)) {
            // nothing to delete
        } else if (TextUtils.equals(oldUrl, newUrl)) {
            // identical URL, nothing happens
            return;
        } else {
            // delete the out-of-date image
            if (!TextUtils.isEmpty(oldUrl)) {
                String imgPath = StorageUtil.getCacheFileName(oldUrl, 0, null);
                new File(imgPath).delete();
            }
        }

        // store new ones
        SettingsUtil.writeString(adPos.toString(), newUrl);
    }

    public void setUrl(final TipImagePosition adPos, final String url) {
        // An empty url means the position should have no image: saveToLocal deletes the old file
        // and stores the empty value.
        if (TextUtils.isEmpty(url)) {
            // delete the former one
            saveToLocal(adPos, url);
            return;
        }

        boolean forceDownload = (adPos == TipImagePosition.PressHomeToRefresh)
                || (adPos == TipImagePosition.RightBottomToAdd);

        String localPath = StorageUtil.getCacheFileName(url, 0, null);
        final File imageFile = new File(localPath);
        // When the image is already cached for this url, only the stored url needs updating, and
        // no download is made.
        if (imageFile.exists()) {
            saveToLocal(adPos, url);
            return;
        }

        // The download target is the same localPath that getBitmapForTip later decodes.
        YdImageFileDownLoadHelper.downloadImageFile(url, localPath, new OnDownloadListenerWrapper() {
            @Override
            public void onFinish(String key, File file) {
                super.onFinish(key, file);

                // Success is judged by the file on disk rather than by the callback arguments; a
                // missing file clears the position, as onError does below.
                if (imageFile.exists()) {
                    saveToLocal(adPos, url);
                } else {
                    // remove former one
                    saveToLocal(adPos, null);
                }
            }

            @Override
            public void onError(String key, String errMsg) {
                super.onError(key, errMsg);

                // remove
                saveToLocal(adPos, null);
            }
        });
    }

    @Nullable
    public Bitmap getBitmapForTip(@NonNull TipImagePosition adPos) {
        String oldUrl = SettingsUtil.readString(adPos.toString());
        if (TextUtils.isEmpty(oldUrl)) {
            return null;
        }
        final String localPath = StorageUtil.getCacheFileName(oldUrl, 0, null);
        Bitmap bitmap = BitmapFactory.decodeFile(localPath);
        // A stored url whose file is gone or cannot be decoded yields null and clears the key, so
        // later calls return null at the empty check.
        if (bitmap == null) {
            saveToLocal(adPos, null);// remove
            return null;
        }
        return bitmap;
    }

}
