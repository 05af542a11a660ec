package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.news.experiment.IExperiment;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

/**
 * Written by parseJson and resetValue and read by isEnabled4, all under the instance lock.
 * isEnabled reads the same flag.
 */
@ABTest
public class AutoplayNewUserTest implements IExperiment {
    public boolean enabled;

    @Override
    synchronized public void parseJson(@NonNull JSONObject config) {
        // only the "exp" bucket enables this experiment
        enabled = "exp".equals(config.optString("bucket_name", ""));
    }

    @Override
    synchronized public void resetValue() {
        enabled = false;
    }

    synchronized public boolean isEnabled4() {
        return enabled;
    }

    @Override
    public String key() {
        return "autoplay_newuser";
    }

    public boolean isEnabled() {
        return isEnabled4();
    }
}
