package com.wellatro.customwidgets.dialogframent.keyboardpanelswitch;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the window of a view for the soft keyboard: the part of the view's root that the
 * visible frame leaves out at the bottom is taken as the keyboard. The last height seen is kept
 * for later panels.
 */
public class KeyboardObserver {
    private static final int DEFAULT_PANEL_HEIGHT_DP = 260;
    /**
     * A cut-off smaller than this part of the root is a navigation bar, not a keyboard.
     */
    private static final float MIN_KEYBOARD_RATIO = 0.15f;

    private static int sLastKeyboardHeight;

    private View target;
    private OnKeyboardChangeListener listener;
    private boolean keyboardVisible;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public void setTarget(View view, OnKeyboardChangeListener changeListener) {
        release();
        target = view;
        listener = changeListener;
        if (view == null) {
            return;
        }
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                check();
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Stops watching.
     */
    public void release() {
        if (target != null && layoutListener != null) {
            target.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        target = null;
        layoutListener = null;
    }

    private void check() {
        if (target == null || listener == null) {
            return;
        }
        View root = target.getRootView();
        Rect visible = new Rect();
        target.getWindowVisibleDisplayFrame(visible);
        int rootHeight = root.getHeight();
        int hidden = rootHeight - visible.bottom;
        boolean visibleNow = rootHeight > 0 && hidden > rootHeight * MIN_KEYBOARD_RATIO;
        if (visibleNow && hidden != sLastKeyboardHeight) {
            sLastKeyboardHeight = hidden;
            listener.onPanelHeightChange(hidden);
        }
        if (visibleNow != keyboardVisible) {
            keyboardVisible = visibleNow;
            listener.onVisibilityChange(visibleNow);
        }
    }

    /**
     * The height of the keyboard last seen, or a common keyboard height before any was seen.
     */
    public int getDefaultPanelHeight() {
        if (sLastKeyboardHeight > 0) {
            return sLastKeyboardHeight;
        }
        View view = target;
        float density = view != null ? view.getResources().getDisplayMetrics().density : 3f;
        return (int) (DEFAULT_PANEL_HEIGHT_DP * density + 0.5f);
    }
}
