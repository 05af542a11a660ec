package com.wellatro.notchtools.helper;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.wellatro.notchtools.NotchTools;

/**
 * Status bar helpers for full-screen content: a transparent status bar, and a fake view that
 * covers the status bar area so the cutout shows over a plain colour.
 */
public final class NotchStatusBarUtils {

    public static final String FAKE_NOTCH_VIEW_TAG = "notch_tools_fake_notch_view";

    private NotchStatusBarUtils() {
    }

    /**
     * Makes the status bar transparent and lays the content out under it. The given view, when
     * not null, gets a top padding of the status bar height so that it stays below the bar.
     */
    public static void setStatusBarTransparent(Window window, View topView) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (topView != null) {
            topView.setPadding(topView.getPaddingLeft(),
                    NotchTools.getFullScreenTools().getStatusHeight(window),
                    topView.getPaddingRight(), topView.getPaddingBottom());
        }
    }

    public static void showFakeNotchView(Window window) {
        getOrCreateFakeNotchView(window).setVisibility(View.VISIBLE);
    }

    public static void showFakeNotchViewColor(Window window, int color) {
        View fakeView = getOrCreateFakeNotchView(window);
        fakeView.setBackgroundColor(color);
        fakeView.setVisibility(View.VISIBLE);
    }

    public static void hideFakeNotchView(Window window) {
        View fakeView = window.getDecorView().findViewWithTag(FAKE_NOTCH_VIEW_TAG);
        if (fakeView != null) {
            fakeView.setVisibility(View.GONE);
        }
    }

    private static View getOrCreateFakeNotchView(Window window) {
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View fakeView = decorView.findViewWithTag(FAKE_NOTCH_VIEW_TAG);
        if (fakeView == null) {
            fakeView = new View(window.getContext());
            fakeView.setTag(FAKE_NOTCH_VIEW_TAG);
            fakeView.setBackgroundColor(Color.BLACK);
            decorView.addView(fakeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    NotchTools.getFullScreenTools().getStatusHeight(window)));
        }
        return fakeView;
    }
}
