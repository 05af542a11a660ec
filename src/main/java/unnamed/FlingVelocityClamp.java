/*
 * Caps a horizontal fling velocity at the device's scaled maximum, reading both limits from
 * ViewConfiguration once and caching them in static fields.
 */
package unnamed;

import android.content.Context;
import android.view.ViewConfiguration;

public class FlingVelocityClamp {

    public static boolean initialized;
    public static int minFlingVelocity;
    public static int maxFlingVelocity;

    public static int clampFlingVelocity(Context context, int velocityX) {
        // Limits are loaded on the first call only, and later contexts are ignored. With a maximum
        // of 8000, -9000 returns -8000 and 500 returns 500.
        if (!initialized) {
            ViewConfiguration vc = ViewConfiguration.get(context);
            minFlingVelocity = vc.getScaledMinimumFlingVelocity();
            maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
            initialized = true;
        }
        // clamp the magnitude, keep the direction
        if (Math.abs(velocityX) > maxFlingVelocity) {
            velocityX = velocityX < 0 ? -maxFlingVelocity : maxFlingVelocity;
        }
        return velocityX;
    }

}
