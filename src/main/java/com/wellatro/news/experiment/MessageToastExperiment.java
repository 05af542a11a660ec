/*
 * Reads a single switch from a JSON field with the same name as the experiment key. Only the value
 * 1 turns it on, and enableDeskPop reports it.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class MessageToastExperiment implements IExperiment {

    public boolean showMessageToast;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        showMessageToast = (json.optInt("messagetoast_test", 0) == 1);
    }

    @Override
    public synchronized void resetValue() {
        showMessageToast = false;
    }

    public synchronized boolean enableDeskPop() {
        return showMessageToast;
    }

    @Override
    public String key() {
        return "messagetoast_test";
    }
}
