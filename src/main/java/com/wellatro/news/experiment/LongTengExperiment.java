/*
 * Holds the raw integer "open" value of the experiment and returns it unchanged from
 * getLongTengTest. The value is 0 when the field is missing and after resetValue.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class LongTengExperiment implements IExperiment {

    public int open;

    @Override
    public String key() {
        return "longtong_test";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        open = json.optInt("open");
    }

    @Override
    public synchronized void resetValue() {
        open = 0;
    }

    public synchronized int getLongTengTest() {
        return open;
    }
}
