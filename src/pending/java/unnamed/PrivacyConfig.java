package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class PrivacyConfig implements ExperimentConfig {
    /**
     * The default is 1. It is used again when the key is absent and on forceEnable.
     */
    public int privacyStatus = 1;

    @Override
    public String getKey() {
        return "xiaomi_privacy";
    }

    @Override
    public boolean isEnabled() {
        return AbTestUtils.isEnabled(this);
    }

    /**
     * Synchronized so that reads see the value last written by applyConfig.
     */
    public synchronized int getPrivacyStatus() {
        return this.privacyStatus;
    }

    @Override
    public synchronized void applyConfig(@NonNull JSONObject config) {
        this.privacyStatus = config.optInt("privacy", 1);
    }

    @Override
    public synchronized void forceEnable() {
        this.privacyStatus = 1;
    }
}
