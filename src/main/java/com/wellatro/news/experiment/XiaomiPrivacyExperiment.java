/*
 * Stores the integer "privacy" value, which is 1 when the key is missing, at construction and
 * after reset; synchronized access means readers see the latest parsed value.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class XiaomiPrivacyExperiment implements IExperiment {

    public int xiaomiPrivacy = 1;

    @Override
    public String key() {
        return "xiaomi_privacy";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject jsonObject) {
        xiaomiPrivacy = jsonObject.optInt("privacy", 1);
    }

    @Override
    public synchronized void resetValue() {
        xiaomiPrivacy = 1;
    }

    public synchronized int getXiaomiPrivacy() {
        return xiaomiPrivacy;
    }
}
