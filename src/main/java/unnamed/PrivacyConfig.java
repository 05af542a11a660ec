package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.news.experiment.IExperiment;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class PrivacyConfig implements IExperiment {
    /**
     * The default is 1. It is used again when the key is absent and on resetValue.
     */
    public int privacyStatus = 1;

    @Override
    public String key() {
        return "xiaomi_privacy";
    }

    @Override
    public boolean isUseCache() {
        return IExperiment.super.isUseCache();
    }

    /**
     * Synchronized so that reads see the value last written by parseJson.
     */
    public synchronized int getPrivacyStatus() {
        return this.privacyStatus;
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject config) {
        this.privacyStatus = config.optInt("privacy", 1);
    }

    @Override
    public synchronized void resetValue() {
        this.privacyStatus = 1;
    }
}
