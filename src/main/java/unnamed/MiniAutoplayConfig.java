/*
 * Holds an A/B experiment value that is read from the "mini_autoplay" JSON field under the key
 * "tab_mini_autoplay". A missing field and a reset both give 0, and only the value 1 counts as on.
 * Each method that touches the value is synchronized.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.news.experiment.IExperiment;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class MiniAutoplayConfig
        implements IExperiment {
    public int miniAutoplayState;

    @Override
    public synchronized void parseJson(@NonNull JSONObject config) {
        miniAutoplayState = config.optInt("mini_autoplay", 0);
    }

    @Override
    public synchronized void resetValue() {
        miniAutoplayState = 0;
    }

    public synchronized boolean isMiniAutoplayOn() {
        return miniAutoplayState == 1;
    }

    @Override
    public String key() {
        return "tab_mini_autoplay";
    }

    @Override
    public boolean isUseCache() {
        return IExperiment.super.isUseCache();
    }
}
