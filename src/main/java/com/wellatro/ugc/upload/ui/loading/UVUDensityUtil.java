/*
 * Converts dip to px for the context's screen density.
 */
package com.wellatro.ugc.upload.ui.loading;

import android.content.Context;

public class UVUDensityUtil {

    /**
     * dip转px
     */
    public static float dip2px(Context ctx, float dip) {
        float density = ctx.getResources().getDisplayMetrics().density;
        // For example, 16 dip at density 2.0 gives 32.0, unrounded.
        float px = (dip * density);
        return px;
    }
}
