package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

/**
 * 网络质量监测功能配置
 *
 */
@ABTest
public class NetTestConfig implements ExperimentConfig {
    public boolean enabled;

    @Override
    public String getKey() {
        return "rx_net_test";
    }

    @Override
    public boolean isEnabled() {
        return AbTestUtils.isEnabled(this);
    }

    @Override
    public synchronized void applyConfig(@NonNull JSONObject configJson) {
        int result = configJson.optInt("config");
        // Only a config value of exactly 1 enables the feature. A missing value reads as 0.
        enabled = result == 1;
        // The monitor is updated on every apply.
        NetQualityMonitor.setEnabled(enabled);
    }

    @Override
    public synchronized void forceEnable() {
        enabled = false;
    }

    public synchronized boolean isNetTestEnabled() {
        return enabled;
    }
}
