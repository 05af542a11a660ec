package com.wellatro.nightmode.fitsystemwindow;

/**
 * A view that reports its system window insets to a listener before fitting to them.
 */
public interface IFitSystemWindows {
    void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener);
}
