/*
 * Holds one on/off flag for the experiment named by key(). parseJson turns it on only for the
 * bucket "exp", and resetValue turns it off.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class HomepageSilentPlayExperiment implements IExperiment {
    public boolean homepageSilentPlay;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        // A missing bucket_name falls back to "", so it reads as off, the same as any bucket name
        // other than "exp".
        homepageSilentPlay = "exp".equals(json.optString("bucket_name", ""));
    }

    @Override
    public synchronized void resetValue() {
        homepageSilentPlay = false;
    }

    public synchronized boolean homepageSilentPlay() {
        return homepageSilentPlay;
    }

    @Override
    public String key() {
        return "autoplay_newuser";
    }
}
