/*
 * Stores the "push_content_style" group's single value of the same name, defaulting to "1"; though
 * deprecated, it is still registered by GroupConfigCreator, so payloads still update it.
 */
package com.wellatro.news.config;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.config.OnlineConfig;

import org.json.JSONObject;

@OnlineConfig
@Deprecated
public class PushContentStyleConfig implements IGroupConfig {

    public String push_content_style = "1";

    @Override
    public void parseJson(@NonNull JSONObject jsonObject) {
        if(jsonObject != null){
            push_content_style = jsonObject.optString("push_content_style", "1");
        }
    }

    @Override
    public String key() {
        return "push_content_style";
    }
}
