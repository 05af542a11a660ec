/*
 * Holds the remote "chameleon_config" switch; "open" stays "true" until a parsed payload sets it
 * otherwise.
 */
package com.wellatro.news.config;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.config.OnlineConfig;

import org.json.JSONObject;

@OnlineConfig
public class ChameleonConfig implements IGroupConfig {

    public String open = "true";

    @Override
    public void parseJson(@NonNull JSONObject jsonObject) {
        if (jsonObject != null) {
            open = jsonObject.optString("open", "true");
        }
    }

    public boolean isChameleonOpen() {
        // The comparison ignores case, so "TRUE" also counts as on, and any other value, including
        // an empty string, turns it off.
        return "true".equalsIgnoreCase(open);
    }

    @Override
    public String key() {
        return "chameleon_config";
    }
}
