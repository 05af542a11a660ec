package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class WebViewPreloadConfig implements ExperimentConfig {

    public volatile int preloadState;

    public boolean isDefaultEnabled() {
        return false;
    }

    @Override
    public boolean enabled() {
        return AbTestUtils.isEnabled(this);
    }

    @Override
    public void forceEnable() {
        preloadState = 0;
    }

    @Override
    public String getKey() {
        return "webview_res_preload";
    }

    /**
     * Ignores the JSON, so preloadState changes only through forceEnable, which sets 0.
     */
    @Override
    public void applyConfig(@NonNull JSONObject jsonObject) {

    }
}
