/*
 * Holds the "image_config" flag for whether the image cache may be cleared; it defaults to "0", so
 * clearing is off until "clear_cache_enable" arrives as "1".
 */
package com.wellatro.news.config;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.config.OnlineConfig;

import org.json.JSONObject;

@OnlineConfig
public class ImageConfig implements IGroupConfig{

    public String clearImageCache = "0";

    @Override
    public void parseJson(@NonNull JSONObject jsonObject) {
        if (jsonObject != null) {
            clearImageCache = jsonObject.optString("clear_cache_enable", "0");
        }
    }

    public boolean canClearImageCache() {
        return "1".equalsIgnoreCase(clearImageCache);
    }

    @Override
    public String key() {
        return "image_config";
    }
}
