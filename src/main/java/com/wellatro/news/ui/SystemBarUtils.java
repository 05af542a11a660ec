package com.wellatro.news.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.wellatro.news.util.ContextUtil;

/**
 * Status bar and navigation bar helpers shared by the screens: translucent status bar, status bar
 * text colour, hiding and showing the system bars.
 */
public class SystemBarUtils {
    private static final int STATUS_BAR_COVER_COLOR = 0x33000000;
    private static int sStatusBarHeight = -1;
    private static int sPreUiOption = 0;

    public static boolean supportTranslucentStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean supportChangeStatusBarTextColor() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static int getStatusBarHeight() {
        if (sStatusBarHeight < 0) {
            Resources resources = ContextUtil.getContext().getResources();
            int id = resources.getIdentifier("status_bar_height", "dimen", "android");
            sStatusBarHeight = id > 0 ? resources.getDimensionPixelSize(id) : 0;
        }
        return sStatusBarHeight;
    }

    public static int getNavBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarTransparent(Window window) {
        if (window == null || !supportTranslucentStatusBar()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setStatusBarTextColorBlack(Activity activity) {
        setLightStatusBar(activity, true);
    }

    public static void setStatusBarTextColorWhite(Activity activity) {
        setLightStatusBar(activity, false);
    }

    private static void setLightStatusBar(Activity activity, boolean blackText) {
        if (activity == null || !supportChangeStatusBarTextColor()) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (blackText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Puts a half dark cover under the status bar, for systems whose status bar text colour can't
     * be changed, so that the white text stays readable on a light toolbar.
     */
    public static void addStatusBarCover(ViewGroup container) {
        if (container == null) {
            return;
        }
        View cover = new View(container.getContext());
        cover.setBackgroundColor(STATUS_BAR_COVER_COLOR);
        container.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
    }

    /**
     * Makes the status bar translucent over the given toolbar containers and picks the text colour:
     * white at night, black in the day where the system can change it.
     */
    public static void updateTranslucentBar(Activity activity, ViewGroup toolbarContainer, ViewGroup baseToolbarContainer, boolean nightMode) {
        if (activity == null || !supportTranslucentStatusBar()) {
            return;
        }
        setStatusBarTransparent(activity.getWindow());
        ViewGroup container = baseToolbarContainer != null ? baseToolbarContainer : toolbarContainer;
        if (container != null && container.getPaddingTop() < getStatusBarHeight()) {
            container.setPadding(container.getPaddingLeft(), getStatusBarHeight(), container.getPaddingRight(), container.getPaddingBottom());
        }
        if (nightMode) {
            setStatusBarTextColorWhite(activity);
        } else if (supportChangeStatusBarTextColor()) {
            setStatusBarTextColorBlack(activity);
        } else if (container != null) {
            addStatusBarCover(container);
        }
    }

    /** Keeps the current system bar state, so that showStatusBar can bring it back. */
    public static void initPreUiOption(Activity activity) {
        if (activity != null) {
            sPreUiOption = activity.getWindow().getDecorView().getSystemUiVisibility();
        }
    }

    public static void hideStatusBarAndNavigationBar(Activity activity, boolean sticky) {
        if (activity == null) {
            return;
        }
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (sticky && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public static void hideNavigationBar(Activity activity) {
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    public static void showStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(sPreUiOption);
    }
}
