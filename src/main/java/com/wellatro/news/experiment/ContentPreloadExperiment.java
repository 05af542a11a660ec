/*
 * Experiment flag that decides whether preloaded content may be used. It is true only when the
 * config's bucket_name is exactly preload, and false when the field is missing or after a reset.
 */
package com.wellatro.news.experiment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class ContentPreloadExperiment implements IExperiment {
    public boolean canPreload;

    /**
     * Parse, reset and read are all synchronized on this instance, so an update and a read never
     * interleave.
     */
    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        canPreload = TextUtils.equals(json.optString("bucket_name", "base"), "preload");
    }

    @Override
    public synchronized void resetValue() {
        canPreload = false;
    }

    public synchronized boolean allowUsingPreloadedContent() {
        return canPreload;
    }

    @Override
    public String key() {
        return "android_content_preload";
    }
}
