/*
 * A/B test experiment under the key webview_res_preload that is disabled by default. Its only
 * state is preloadState, which resetValue sets to 0, and cache use follows the IExperiment
 * default.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.news.experiment.IExperiment;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class WebViewPreloadConfig implements IExperiment {

    /**
     * Volatile, so a reset made on one thread is visible to readers on other threads.
     */
    public volatile int preloadState;

    public boolean isDefaultEnabled() {
        return false;
    }

    @Override
    public boolean isUseCache() {
        return IExperiment.super.isUseCache();
    }

    @Override
    public void resetValue() {
        preloadState = 0;
    }

    @Override
    public String key() {
        return "webview_res_preload";
    }

    /**
     * Ignores the JSON, so preloadState changes only through resetValue, which sets 0.
     */
    @Override
    public void parseJson(@NonNull JSONObject jsonObject) {

    }
}
