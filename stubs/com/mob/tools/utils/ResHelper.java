// Stand-in for the Mob ad SDK (com.mob.adsdk / com.mob.tools), which no registry serves:
// screen size and dp conversion.
package com.mob.tools.utils;

import android.content.Context;

public final class ResHelper {

    private ResHelper() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dipToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
