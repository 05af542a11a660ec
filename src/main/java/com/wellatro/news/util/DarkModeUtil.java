/*
 * Keeps the app's night mode in line with system dark mode on Android Q and later. A lazily
 * created singleton listens for app state and, on coming to the foreground, reads the system night
 * bits and passes them to action. If the system mode has not changed since the last recorded
 * value, a per-mode choice in NightModeConfig decides, and with no choice stored the app follows
 * the system. If it has changed, the stored choice for the old mode is removed, the app follows
 * the new mode, and a tip is shown, at most twice in total, when switching to night.
 */
package com.wellatro.news.util;

import android.content.res.Configuration;
import android.os.Build;

import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.news.util.activitylifecycle.appstate.IAppStateListener;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NightModeUtil;

public class DarkModeUtil implements IAppStateListener {
    public volatile static DarkModeUtil instance = null;

    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully built
     * instance.
     */
    public static DarkModeUtil getInstance() {
        if (null == instance) {
            synchronized (DarkModeUtil.class) {
                if (null == instance) {
                    instance = new DarkModeUtil();
                }
            }
        }
        return instance;
    }

    public void updateNightMode() {
        // While the app is in the background nothing happens; the check runs again at the next
        // onAppForeground.
        if (!AppStateObservable.getInstance().isBackground()) {
            onAppForeground();
        }
    }

    @Override
    public void onAppStart() {

    }

    @Override
    public void onAppBackground() {
    }

    @Override
    public void onAppForeground() {
        // Runs only on Q and later; exceptions are logged rather than thrown to the lifecycle
        // caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                _updateNightMode();
            } catch(Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    public final void _updateNightMode() {
        // Keeps only the night bits of uiMode; UI_MODE_NIGHT_UNDEFINED reaches the default case,
        // so nothing is switched or recorded.
        int nightMode = ContextUtil.getContext().getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
        boolean appNightMode = NightModeConfig.getInstance().getNightMode();
        switch (nightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                action(false, appNightMode);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                action(true, appNightMode);
                break;
            default:
                break;
        }
    }

    public final void action(boolean isDarkMode, boolean isAppNightMode) {
        boolean oldDarkMode = GlobalConfig.getInstance().getSystemNightMode();
        if (oldDarkMode == isDarkMode) {
            // -1 means no stored choice, 0 forces day and 1 forces night. switchNightMode toggles,
            // so it is called only when the app's current mode differs from the choice. For
            // example, if the system is still dark, the stored value is 0 and the app is in night
            // mode, the app switches to day.
            int nightModeValue = NightModeConfig.getInstance().getNightModeInDarkMode(
                    isDarkMode ? String.valueOf(Configuration.UI_MODE_NIGHT_YES) : String.valueOf(Configuration.UI_MODE_NIGHT_NO));
            if (nightModeValue != -1) {
                if ((isAppNightMode && nightModeValue == 0) ||
                        (!isAppNightMode && nightModeValue == 1)) {
                    NightModeUtil.switchNightMode();
                }
            } else {
                // With no stored choice, the app toggles only when its mode differs from the
                // system's mode.
                if (isDarkMode ? !isAppNightMode : isAppNightMode) {
                    NightModeUtil.switchNightMode();
                }
            }
        } else {
            // The choice made under the previous system mode is dropped, so the new mode starts
            // out following the system.
            NightModeConfig.getInstance().removeNightModeInDarkMode(oldDarkMode ? String.valueOf(Configuration.UI_MODE_NIGHT_YES) :
                    String.valueOf(Configuration.UI_MODE_NIGHT_NO));
            if (isDarkMode) {
                if (!isAppNightMode) {
                    NightModeUtil.switchNightMode();
                    // The tip is shown only on an automatic switch to night, not on a switch back
                    // to day.
                    showTips();
                }
            } else {
                if (isAppNightMode) {
                    NightModeUtil.switchNightMode();
                }
            }
        }
        // Always recorded, so the next call compares against this system mode.
        GlobalConfig.getInstance().setSystemNightMode(isDarkMode);
    }

    public final void showTips() {
        // The counter must be below 2, so the tip is shown at most twice.
        if (GlobalConfig.getInstance().getSystemNightModeTipShowsSize() < 2) {
            CustomizedToastUtil.showPrompt("已自动适配系统深色模式，可在设置中更改为日间模式", false);
            GlobalConfig.getInstance().setSystemNightmodeTipShowsSize();
        }
    }
}
