package com.wellatro.customwidgets.utils;

/**
 * An activity that hands back presses to its registered listeners first.
 */
public interface OnBackPressDispatcher {
    void addOnBackPressListener(OnBackPressListener listener);

    void removeOnBackPressListener(OnBackPressListener listener);
}
