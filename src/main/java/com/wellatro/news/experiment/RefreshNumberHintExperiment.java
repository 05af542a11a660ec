/*
 * Holds one switch that allows the refresh notification only when "refresh" equals 1. A missing
 * field reads as 0 and keeps it off, as does resetValue.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class RefreshNumberHintExperiment implements IExperiment {

    public boolean allowShow;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        allowShow = (json.optInt("refresh") == 1);
    }

    @Override
    public synchronized void resetValue() {
        allowShow = false;
    }

    public synchronized boolean allowShowRefreshNotification() {
        return allowShow;
    }

    @Override
    public String key() {
        return "refresh_notification";
    }
}
