/*
 * Groups local media records under one directory path, named after its last segment, so
 * "/sdcard/DCIM/Camera" gives "Camera". Records are appended as found, null ones skipped, and
 * sorted newest first by modifyData when the list is requested.
 */
package com.wellatro.news.ui.publishjoke.gallerywall;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocalFolderData {
    public final String folderName;
    public final String dir;
    public final List<LocalMediaData> mLocalMediaList = new ArrayList<>();

    public LocalFolderData(String dir) {
        this.dir = dir;
        String[] array = dir.split("/");
        this.folderName = array[array.length - 1];
    }

    public String getDir() {
        return dir;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getPicCount() {
        return mLocalMediaList.size();
    }

    @Nullable
    public Uri getCoverImageUri() {
        // This is the newest record only after getLocalMediaDataList has sorted; before that it is
        // the first one added.
        if (!mLocalMediaList.isEmpty()) {
            return mLocalMediaList.get(0).uri;
        }
        return null;
    }

    public List<LocalMediaData> getLocalMediaDataList() {

        // Sorts the list in place on every call and returns that same list.
        Collections.sort(mLocalMediaList, new Comparator<LocalMediaData>() {
            @Override
            public int compare(LocalMediaData v1, LocalMediaData v2) {
                return Long.compare(v2.modifyData, v1.modifyData);
            }
        });
        return mLocalMediaList;
    }

    public void addLocalMediaData(LocalMediaData imageData) {
        if (imageData != null) {
            mLocalMediaList.add(imageData);
        }
    }
}
