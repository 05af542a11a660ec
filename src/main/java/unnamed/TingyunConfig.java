/*
 * Experiment config holding one flag. parseJson sets it only when "tingyunEnable" is 1 and treats
 * a missing key as 0. resetValue clears the flag, and key names the config "tingyun".
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.news.experiment.IExperiment;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class TingyunConfig implements IExperiment {
    public boolean enabled;

    public TingyunConfig () {

    }

    @Override
    public boolean isUseCache() {
        return IExperiment.super.isUseCache();
    }

    /**
     * Both writers synchronize on this instance, but reads of enabled take no lock.
     */
    @Override
    public synchronized void parseJson(@NonNull JSONObject jsonObject) {
        enabled = jsonObject.optInt("tingyunEnable", 0) == 1;
    }

    @Override
    public synchronized void resetValue() {
        enabled = false;
    }

    @Override
    public String key() {
        return "tingyun";
    }
}
