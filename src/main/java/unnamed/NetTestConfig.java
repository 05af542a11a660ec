/*
 * A/B experiment under key rx_net_test whose parsed flag is kept here and pushed into
 * NetQualityMonitor; all accessors are synchronized on the instance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.news.experiment.IExperiment;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

/**
 * 网络质量监测功能配置
 *
 */
@ABTest
public class NetTestConfig implements IExperiment {
    public boolean enabled;

    @Override
    public String key() {
        return "rx_net_test";
    }

    @Override
    public boolean isUseCache() {
        return IExperiment.super.isUseCache();
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject configJson) {
        // A missing or non-numeric config yields 0, so only exactly 1 enables; for example, 2
        // disables.
        int result = configJson.optInt("config");
        enabled = result == 1;
        NetQualityMonitor.setEnabled(enabled);
    }

    @Override
    public synchronized void resetValue() {
        enabled = false;
    }

    public synchronized boolean isNetTestEnabled() {
        return enabled;
    }
}
