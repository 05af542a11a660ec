package com.wellatro.refreshcomponent;

import androidx.annotation.ColorRes;

/**
 * Settings shared by the refresh components.
 */
public final class RefreshComponent {

    /**
     * The colour of the loading views; the app's primary red unless the app sets another.
     */
    @ColorRes
    public static int primaryColor = R.color.red;

    private RefreshComponent() {
    }
}
