/*
 * Online config of type "feat_config" holding three switch strings that default to "1". handle
 * replaces each from the JSON payload, using "1" for a missing key. It then pushes the
 * scale_ad_enable value to SplashAdController as the autoplay flag. A null payload leaves every
 * field unchanged.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.config.OnlineConfig;

import org.json.JSONObject;

@OnlineConfig
public class FeatConfig implements JsonPayloadHandler {

    public String superLikeSwitch;
    public String scaleAdEnable;
    public String msgAutoSwitch;

    public FeatConfig() {
        superLikeSwitch = "1";
        scaleAdEnable = "1";
        msgAutoSwitch = "1";
    }

    @Override
    public void handle(@NonNull JSONObject payload) {
        if (payload != null) {
            superLikeSwitch = payload.optString("super_like", "1");
            scaleAdEnable = payload.optString("scale_ad_enable", "1");
            msgAutoSwitch = payload.optString("msg_auto_switch", "1");
            // Only the exact string "1" enables autoplay; "0" or "true" disables it.
            SplashAdController.getInstance().setAutoPlayEnabled(TextUtils.equals("1", scaleAdEnable));
        }
    }

    @Override
    public String getType() {
        return "feat_config";
    }
}
