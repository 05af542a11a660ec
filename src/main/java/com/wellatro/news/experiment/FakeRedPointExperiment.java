/*
 * Experiment that decides whether a fake red-point badge is shown: showBadger is true only when
 * fake_redpoint is exactly 1.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class FakeRedPointExperiment implements IExperiment {
    public boolean showBadger;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        // A missing or non-numeric value reads as 0, and any number other than 1, such as 2,
        // leaves the badge off.
        int config = json.optInt("fake_redpoint", 0);
        showBadger = config == 1;
    }

    @Override
    public synchronized void resetValue() {
        showBadger = false;
    }

    public synchronized boolean showBadger() {
        return showBadger;
    }

    @Override
    public String key() {
        return "fake_redpoint";
    }
}
