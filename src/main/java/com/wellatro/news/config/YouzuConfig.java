/*
 * Reads the "youzu_config" group; each parse stores "enable_youzu", defaulting to "1", and copies
 * it as a boolean into GlobalConfig.
 */
package com.wellatro.news.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.yd_annotations.config.OnlineConfig;

import org.json.JSONObject;

@OnlineConfig
public class YouzuConfig implements IGroupConfig{

    public String enableYouzu = "1";

    @Override
    public void parseJson(@NonNull JSONObject jsonObject) {
        if (jsonObject != null) {
            enableYouzu = jsonObject.optString("enable_youzu", "1");
            // Only the exact string "1" enables the ad, so "true" or " 1" would disable it.
            GlobalConfig.getInstance().setYouzuAdEnable(TextUtils.equals(enableYouzu, "1"));
        }
    }


    @Override
    public String key() {
        return "youzu_config";
    }
}
