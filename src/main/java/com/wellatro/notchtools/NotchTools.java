package com.wellatro.notchtools;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Full-screen modes for screens with or without a display cutout (notch). "Use status" lays the
 * content out under the status bar and the cutout; "don't use status" keeps the content below
 * them while the status bar is hidden.
 */
public final class NotchTools {

    private static final NotchTools FULL_SCREEN_TOOLS = new NotchTools();

    /**
     * Whether the next full-screen call leaves the navigation bar shown. Read once by that call,
     * which then restores the default of hiding it.
     */
    private boolean showNavigation;

    private NotchTools() {
    }

    public static NotchTools getFullScreenTools() {
        return FULL_SCREEN_TOOLS;
    }

    public NotchTools showNavigation(boolean showNavigation) {
        this.showNavigation = showNavigation;
        return this;
    }

    public void fullScreenUseStatus(Activity activity) {
        Window window = activity.getWindow();
        setCutoutMode(window, true);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        applySystemUiVisibility(window);
    }

    public void fullScreenDontUseStatus(Activity activity) {
        Window window = activity.getWindow();
        setCutoutMode(window, false);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        applySystemUiVisibility(window);
    }

    /**
     * For onCreate: the window flags are set before the content is laid out.
     */
    public void fullScreenDontUseStatusForActivityOnCreate(Activity activity) {
        fullScreenDontUseStatus(activity);
    }

    /**
     * For onWindowFocusChanged: the system bars shown again while the window had no focus are
     * hidden once more.
     */
    public void fullScreenDontUseStatusForOnWindowFocusChanged(Activity activity) {
        fullScreenDontUseStatus(activity);
    }

    /**
     * Only known once the window is attached; before that, and below Android P, this is false.
     */
    public boolean isNotchScreen(Window window) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || window == null) {
            return false;
        }
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /**
     * The status bar height in pixels, or 0 when the system declares none.
     */
    public int getStatusHeight(Window window) {
        int resourceId = window.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? window.getContext().getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private void setCutoutMode(Window window, boolean useCutout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = useCutout
                    ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            window.setAttributes(params);
        }
    }

    private void applySystemUiVisibility(Window window) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (!showNavigation) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        showNavigation = false;
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
