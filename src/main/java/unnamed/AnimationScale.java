/*
 * Reads the system animator duration scale through a ContentResolver, choosing the settings table
 * by SDK level and returning defaultScale below API 16.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimationScale {
    /**
     * Used only below API 16; it is a mutable static, so changing it affects every instance.
     */
    public static float defaultScale = 1.0f;

    public float getAnimatorDurationScale(@NonNull ContentResolver resolver) {
        // look for the var in two places (API 17 moved it from Settings.System to Settings.Global)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
            return Settings.System.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
        } else {
            return defaultScale;
        }
    }
}
