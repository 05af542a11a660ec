package com.wellatro.customwidgets.utils;

/**
 * Gets the back press before the activity; returns true when it has handled it.
 */
public interface OnBackPressListener {
    boolean onBackPressed();
}
