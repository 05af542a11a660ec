/*
 * Reads the "feat_config" group of three feature flags, each "1" unless the payload says
 * otherwise, and pushes the scale-ad flag into ScaleViewUtil each time it is parsed.
 */
package com.wellatro.news.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.util.ScaleViewUtil;
import com.wellatro.yd_annotations.config.OnlineConfig;

import org.json.JSONObject;

@OnlineConfig
public class FeatConfig implements IGroupConfig {

    public String superLike = "1";

    public String scaleAdEnable = "1";

    public String messageAutoSwitchEnable = "1";

    @Override
    public void parseJson(@NonNull JSONObject jsonObject) {
        if (jsonObject != null) {
            superLike = jsonObject.optString("super_like", "1");
            scaleAdEnable = jsonObject.optString("scale_ad_enable", "1");
            messageAutoSwitchEnable = jsonObject.optString("msg_auto_switch", "1");
            // Only the exact string "1" enables scaling; the other two flags are just stored on
            // this object for its readers.
            ScaleViewUtil.newInstance().scaleAdEnable(TextUtils.equals("1", scaleAdEnable));
        }
    }

    @Override
    public String key() {
        return "feat_config";
    }
}
