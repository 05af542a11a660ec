/*
 * Keeps the experiment's bucket name as a string. It is "exp2" at construction, when bucket_name
 * is missing and after resetValue.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class InteractBodyPageExperiment implements IExperiment {
    public String interactBodyPage = "exp2";

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        interactBodyPage = json.optString("bucket_name", "exp2");
    }

    @Override
    public synchronized void resetValue() {
        interactBodyPage = "exp2";
    }

    /**
     * Returns false, whereas the interface default returns true.
     */
    @Override
    public boolean isUseCache() {
        return false;
    }

    @Override
    public String key() {
        return "interact_body_page";
    }
}
