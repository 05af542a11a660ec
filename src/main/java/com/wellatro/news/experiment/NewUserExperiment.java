/*
 * Holds a switch that starts as true and resets to true. parseJson, however, sets it true only
 * when "config" is 1, so a payload without that field turns it off.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class NewUserExperiment implements IExperiment {
    public boolean rxEnable = true;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        rxEnable = json.optInt("config") == 1;
    }

    @Override
    public synchronized void resetValue() {
        rxEnable = true;
    }

    public synchronized boolean enable() {
        return rxEnable;
    }

    @Override
    public String key() {
        return "new_user_test";
    }
}
