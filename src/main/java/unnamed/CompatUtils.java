/*
 * A Lollipop-targeted style hook that accepts a resource id and a Context but performs no work.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

public class CompatUtils {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void applyLollipopStyle(int resourceId, Context context) {
        // Intentionally does nothing.
    }
}
