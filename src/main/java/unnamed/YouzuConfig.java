/*
 * Online-config handler for the "youzu_config" type. Each payload updates the enable string and
 * pushes a matching boolean into GlobalConfig.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.config.OnlineConfig;

import org.json.JSONObject;
import com.wellatro.news.preference.GlobalConfig;

@OnlineConfig
public class YouzuConfig implements JsonPayloadHandler {
    /**
     * "1" means enabled.
     */
    public String youzuEnable = "1";

    @Override
    public void handle(@NonNull JSONObject json) {
        if (json != null) {
            // A missing key falls back to "1", so an absent setting keeps the feature enabled. Any
            // other value, including "0", turns it off.
            youzuEnable = json.optString("enable_youzu", "1");
            GlobalConfig.getInstance().setYouzuAdEnable(TextUtils.equals(youzuEnable, "1"));
        }
    }

    @Override
    public String getType() {
        return "youzu_config";
    }
}
