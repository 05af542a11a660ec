/*
 * Holds the "news2hotnews" experiment's switch as an int. parseJson loads it from the "enable"
 * key, resetValue returns it to -1, and isOn and isDefaultOrOn interpret it. A missing or
 * non-numeric "enable" leaves -1, which both checks treat as false.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.news.experiment.IExperiment;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class News2HotnewsAbTest implements IExperiment {

    public int switchValue = -1;

    @Override
    public String key() {
        return "news2hotnews";
    }

    @Override
    public boolean isUseCache() {
        return IExperiment.super.isUseCache();
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject config) {
        switchValue = config.optInt("enable", -1);
    }

    public boolean isDefaultOrOn() {
        // Copying the field to a local makes both comparisons see one value even if parseJson or
        // resetValue changes the field in between; 0 and 1 count, while anything else, including
        // -1, does not.
        int switchValue = this.switchValue;
        return switchValue == 0 || switchValue == 1;
    }

    public boolean isOn() {
        return switchValue == 1;
    }

    @Override
    public synchronized void resetValue() {
        switchValue = -1;
    }

}
