/*
 * Registers the "webview_res_preload" key. mWebViewResourcesPreload is volatile, so a reset to 0
 * on one thread is seen by readers on other threads without locking.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class UsingLocalWebViewResourceExperiment implements IExperiment {
    public volatile int mWebViewResourcesPreload;

    @Override
    public String key() {
        return "webview_res_preload";
    }

    @Override
    public void parseJson(@NonNull JSONObject jsonObject) {
    }

    @Override
    public void resetValue() {
        mWebViewResourcesPreload = 0;
    }

    public boolean allowUsingLocalWebViewResource() {
        return false;
    }
}
