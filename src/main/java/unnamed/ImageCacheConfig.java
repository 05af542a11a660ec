/*
 * Holds the image cache clear switch from an "image_config" payload: handle stores the raw string,
 * and isClearCacheEnabled treats only "1", in any case, as on.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.config.OnlineConfig;

import org.json.JSONObject;

/**
 * Image cache related config.
 */
@OnlineConfig
public class ImageCacheConfig implements JsonPayloadHandler {
    public String clearCacheEnable = "0";

    @Override
    public void handle(@NonNull JSONObject payload) {
        if (payload != null) {
            // A payload without the key resets the switch to "0", turning clearing off.
            clearCacheEnable = payload.optString("clear_cache_enable", "0");
        }
    }

    public boolean isClearCacheEnabled() {
        return "1".equalsIgnoreCase(clearCacheEnable);
    }

    @Override
    public String getType() {
        return "image_config";
    }
}
