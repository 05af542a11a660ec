/*
 * A/B test config for the lockscreen_recommendation key that records the bucket name and may turn
 * the lock screen on. This happens only in the exp bucket, on a primary-vendor ROM below Android Q
 * or a secondary-vendor ROM below Android P. Even then it happens only when AppSession holds no
 * lock screen setting, so an existing setting is left alone.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class LockScreenRecommendationConfig implements ExperimentConfig {

    public String bucketName;

    @Override
    public boolean enabled() {
        return AbTestUtils.isEnabled(this);
    }

    public boolean isDefaultEnabled() {
        return false;
    }

    @Override
    public void forceEnable() {
        // Sets an empty bucket name, which matches neither exp nor base.
        bucketName = "";
    }

    @Override
    public String getKey() {
        return "lockscreen_recommendation";
    }

    @Override
    public void applyConfig(@NonNull JSONObject jsonObject) {
        // optString gives an empty string when bucket_name is missing, so a missing name is not
        // treated as exp.
        bucketName = jsonObject.optString("bucket_name");
        if (TextUtils.equals(bucketName, "exp")) {
            if ((RomInfo.getInstance().isPrimaryVendor() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ||
                    (RomInfo.getInstance().isSecondaryVendor() && Build.VERSION.SDK_INT < Build.VERSION_CODES.P)) {
                if (!AppSession.getInstance().hasLockScreenSetting()) {
                    AppSession.getInstance().setLockScreenEnabled(true);
                    AppSession.getInstance().setLockScreenForced(true);
                }
            }
        }
    }

    public void setBucket(boolean show) {
        if (show) {
            bucketName = "exp";
        } else {
            bucketName = "base";
        }
    }
}
