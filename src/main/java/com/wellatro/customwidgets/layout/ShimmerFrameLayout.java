package com.wellatro.customwidgets.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's shimmer container. The shimmer itself (useDefaults, setDuration, setRepeatCount,
 * setTilt, startShimmerAnimation, stopShimmerAnimation) comes from the Facebook shimmer library
 * (com.facebook.shimmer:shimmer 0.1.x).
 */
public class ShimmerFrameLayout extends com.facebook.shimmer.ShimmerFrameLayout {

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
