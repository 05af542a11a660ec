/*
 * Holds the on/off switch for the "rx_net_test" key. parseJson sets it when "config" equals 1 and
 * passes the same flag to RxNetQuality.setEnableSampler. resetValue clears only the local field
 * and leaves the sampler setting as last parsed.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.signal.RxNetQuality;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class RxNetExperiment implements IExperiment {

    public boolean rxNetEnable;

    @Override
    public String key() {
        return "rx_net_test";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject jsonObject) {
        // optInt returns 0 for a missing or non-numeric "config", so only an exact 1 turns the
        // flag on.
        boolean enable = jsonObject.optInt("config") == 1;
        rxNetEnable = enable;
        RxNetQuality.setEnableSampler(enable);
    }

    @Override
    public synchronized void resetValue() {
        rxNetEnable = false;
    }

    public synchronized boolean rxNetEnable() {
        return rxNetEnable;
    }
}
