package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class TingyunConfig implements ExperimentConfig {
    public boolean enabled;

    public TingyunConfig () {

    }

    @Override
    public boolean isEnabled() {
        return ExperimentConfigs.isEnabled(this);
    }

    @Override
    public synchronized void applyConfig(@NonNull JSONObject jsonObject) {
        // Only the integer 1 under tingyunEnable turns this on; a missing key defaults to 0.
        enabled = jsonObject.optInt("tingyunEnable", 0) == 1;
    }

    @Override
    public synchronized void forceEnable() {
        enabled = false;
    }

    @Override
    public String getKey() {
        return "tingyun";
    }
}
