/*
 * Stores the integer "enable" value, which is 0 when absent and after resetValue. The public field
 * is the only way this class exposes it.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class NewsToAdExperiment implements IExperiment {

    public int enable = 0;

    @Override
    public String key() {
        return "news2ad";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        enable = json.optInt("enable", 0);
    }

    @Override
    public synchronized void resetValue() {
        enable = 0;
    }
}
