/*
 * Holds an integer "config" flag, and canOpenAppStore is true only when it is 1.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class OppoAppStoreDaoliuExperiment implements IExperiment {

    /**
     * Starts as 2 and resets to 2, but a parse with no "config" field stores 0. Both values leave
     * canOpenAppStore false.
     */
    public int openAppStore = 2;

    @Override
    public void parseJson(@NonNull JSONObject json) {
        openAppStore = json.optInt("config");
    }

    @Override
    public void resetValue() {
        openAppStore = 2;
    }

    public boolean canOpenAppStore() {
        return openAppStore == 1;
    }

    @Override
    public String key() {
        return "oppo_app_divert_shenbian";
    }
}
