/*
 * Experiment that holds the integer discover setting from its config, with -1 when no value is
 * known.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class DiscoveryDefaultExperiment implements IExperiment {
    public int discovery = -1;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        // A missing or non-numeric discover falls back to -1, the same value reset uses.
        // isDiscoveryTab returns this raw integer, not a boolean.
        discovery = json.optInt("discover",-1);
    }

    @Override
    public synchronized void resetValue() {
        discovery = -1;
    }

    public synchronized int isDiscoveryTab() {
        return discovery;
    }

    @Override
    public String key() {
        return "Discover_default";
    }
}
