/*
 * Experiment flag under the refresh_notification key. parseJson enables it only when the config's
 * "refresh" integer equals 1, and resetValue turns it off. optInt yields 0 for a missing or
 * non-numeric value, which leaves the flag disabled.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.news.experiment.IExperiment;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class RefreshNotificationTest implements IExperiment {
    public boolean enabled;

    @Override
    synchronized public void parseJson(@NonNull JSONObject config) {
        enabled = config.optInt("refresh") == 1;
    }

    @Override
    synchronized public void resetValue() {
        enabled = false;
    }

    synchronized public boolean isEnabled5() {
        return enabled;
    }

    @Override
    public String key() {
        return "refresh_notification";
    }

    @Override
    public boolean isUseCache() {
        return IExperiment.super.isUseCache();
    }
}
