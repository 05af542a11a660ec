/*
 * Holds the bucket name for the experiment keyed "highlighted_share_icon". applyConfig reads
 * bucket_name from the JSON config, forceEnable sets it to "base", and isEnabled leaves the
 * decision to AbTestUtils.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class HighlightShareIconAbTest implements ExperimentConfig {

    public String bucketName;

    @Override
    public void applyConfig(@NonNull JSONObject config) {
        bucketName = config.optString("bucket_name");
    }

    @Override
    public void forceEnable() {
        bucketName = "base";
    }

    public String getBucketName() {
        return bucketName;
    }

    @Override
    public String getKey() {
        return "highlighted_share_icon";
    }

    @Override
    public boolean isEnabled() {
        return AbTestUtils.isEnabled(this);
    }
}
