package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

/**
 * Written by applyConfig and forceEnable and read by isEnabled4, all under the instance lock.
 * isEnabled goes through AbTestUtils using getKey().
 */
@ABTest
public class AutoplayNewUserTest implements ExperimentConfig {
    public boolean enabled;

    @Override
    synchronized public void applyConfig(@NonNull JSONObject config) {
        // only the "exp" bucket enables this experiment
        enabled = "exp".equals(config.optString("bucket_name", ""));
    }

    @Override
    synchronized public void forceEnable() {
        enabled = false;
    }

    synchronized public boolean isEnabled4() {
        return enabled;
    }

    @Override
    public String getKey() {
        return "autoplay_newuser";
    }

    @Override
    public boolean isEnabled() {
        return AbTestUtils.isEnabled(this);
    }
}
