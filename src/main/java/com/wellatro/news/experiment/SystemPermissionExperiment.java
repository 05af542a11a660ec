/*
 * Stores the integer "alert" value under the "system_alert" key; a missing or non-numeric value
 * reads as 0, which is also the reset value, and all access is synchronized on the instance.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class SystemPermissionExperiment implements IExperiment {

    public int systemPermission;

    @Override
    public String key() {
        return "system_alert";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject jsonObject) {
        systemPermission = jsonObject.optInt("alert");
    }

    @Override
    public synchronized void resetValue() {
        systemPermission = 0;
    }

    public synchronized int getSystemPermission() {
        return systemPermission;
    }
}
