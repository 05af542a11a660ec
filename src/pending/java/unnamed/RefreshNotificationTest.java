package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class RefreshNotificationTest implements ExperimentConfig {
    public boolean enabled;

    @Override
    synchronized public void applyConfig(@NonNull JSONObject config) {
        // A missing or non-numeric "refresh" reads as 0, so only an explicit 1 enables the test.
        enabled = config.optInt("refresh") == 1;
    }

    @Override
    synchronized public void forceEnable() {
        enabled = false;
    }

    synchronized public boolean isEnabled5() {
        return enabled;
    }

    @Override
    public String getKey() {
        return "refresh_notification";
    }

    @Override
    public boolean isEnabled() {
        return AbTestUtils.isEnabled(this);
    }
}
