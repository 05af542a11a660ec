/*
 * Holds the integer config of the pabt_bubble A/B experiment, read from the experiment's JSON
 * object, with synchronized parse and reset.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;
import com.wellatro.news.experiment.IExperiment;

/**
 * Config is 0 by default, after resetValue, and when the "config" field is missing.
 */
@ABTest
public class PabtBubbleExperiment implements IExperiment
{
    public int config = 0;

    @Override
    public boolean isUseCache() {
        return IExperiment.super.isUseCache();
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject experimentConfig) {
        config = experimentConfig.optInt("config", 0);
    }

    public int getConfig() {
        return config;
    }

    /**
     * Only the values 1 and 2 count as on; 0 and every other value count as off.
     */
    public boolean isEnabled3() {
        return config == 1 || config == 2;
    }


    @Override
    public String key() {
        return "pabt_bubble";
    }

    @Override
    public synchronized void resetValue() {
        config = 0;
    }
}
