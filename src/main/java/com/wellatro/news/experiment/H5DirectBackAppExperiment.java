/*
 * Experiment that exposes the raw bucket_name string from its config section through getValue.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class H5DirectBackAppExperiment implements IExperiment {

    public String mobileLoginExp;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        // Without a default, a missing bucket_name gives an empty string rather than null;
        // getValue returns null until a config has been parsed.
        mobileLoginExp = json.optString("bucket_name");
    }

    @Override
    public synchronized void resetValue() {
    }

    public synchronized String getValue() {
        return mobileLoginExp;
    }

    @Override
    public String key() {
        return "H5_direct_back_app";
    }

}
