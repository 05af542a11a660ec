// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// whether pages draw under a translucent status bar, and that bar's height.
package com.qihoo.answer.sdk.lightsky.immersive;

import android.content.Context;
import android.os.Build;

public final class ImmersiveHelper {

    private ImmersiveHelper() {
    }

    /** Translucent status bars exist from KitKat on. */
    public static boolean isImmersiveEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /** The system's status bar height in pixels, or -1 when the system does not name one. */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return -1;
        }
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : -1;
    }
}
