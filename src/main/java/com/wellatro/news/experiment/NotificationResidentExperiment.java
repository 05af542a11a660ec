/*
 * Holds the raw integer "resident" value and returns it unchanged from getTopNewsGroup. The value
 * is 0 when the field is missing and after reset.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class NotificationResidentExperiment implements IExperiment {
    public int resident;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        resident = (json.optInt("resident", 0));
    }

    @Override
    public synchronized void resetValue() {
        resident = 0;
    }

    public synchronized int getTopNewsGroup() {
        return resident;
    }

    @Override
    public String key() {
        return "resident_notification_bar";
    }
}
