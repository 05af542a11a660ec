package com.wellatro.customwidgets.dialogframent.keyboardpanelswitch;

/**
 * Told when the soft keyboard shows or hides, and of its height, which panels that stand in for
 * it take.
 */
public interface OnKeyboardChangeListener {
    void onVisibilityChange(boolean visible);

    void onPanelHeightChange(int heightPx);
}
