package com.wellatro.nightmode.fitsystemwindow;

import android.graphics.Rect;

/**
 * Sees, and may change, the insets a view is about to fit to.
 */
public interface OnFitSystemWindowsListener {
    void onFitSystemWindows(Rect insets);
}
