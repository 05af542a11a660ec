/*
 * Decides, per Android API level, whether the lock-screen feature, its setting entry and its tip
 * dialogs are available on one device family. Below API 28, availability hinges on the
 * LockScreenYouhuaExperiment openLockScreen flag plus the user's stored enable switch. From API 28
 * on, the overlay-drawing permission replaces the experiment in lockScreenEnable, and both tip
 * dialogs become possible. Every call re-reads UserConfig, ExperimentManager and
 * LockScreenOverlayUtil, so nothing is cached here.
 */
package com.wellatro.news.lockscreen.control.imp;

import android.app.Activity;
import android.os.Build;

import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.LockScreenYouhuaExperiment;
import com.wellatro.news.lockscreen.control.ILockScreenSupport;
import com.wellatro.news.lockscreen.permission.LockScreenOverlayUtil;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.PopupTipsManager;

public class HuaweiLockScreenSupport implements ILockScreenSupport {
    /**
     * API level 28 threshold; every method except goToSettingPage branches on it.
     */
    public static final int SYSTEM_VERSION_P = 28;

    @Override
    public boolean canShowLockScreenTipDlgInNaviBarHome() {
        if (Build.VERSION.SDK_INT < SYSTEM_VERSION_P) {
            return false;
        } else {
            // All four must hold: the tip was never shown, today's nav-bar count is exactly 2 (so
            // 1 or 3 gives false), the lock screen is still off, and no privacy dialog is showing.
            return !UserConfig.getInstance().getNavibarLockScreenTipShown()
                    && UserConfig.getInstance().getNavibarTimesOneDay() == 2
                    && !UserConfig.getInstance().getEnableLockScreen()
                    && !PopupTipsManager.getInstance().isPrivacyDialogShowing();
        }

    }

    @Override
    public boolean canShowLockScreenTipDlgInSettingPage(Activity activity) {
        if (Build.VERSION.SDK_INT < SYSTEM_VERSION_P) {
            return false;
        } else {
            // 没有权限
            return !LockScreenOverlayUtil.canDrawOverlays(activity);
        }
    }

    @Override
    public boolean lockScreenEnable() {
        if (Build.VERSION.SDK_INT < SYSTEM_VERSION_P) {
            return ExperimentManager.getInstance().getExperiment(LockScreenYouhuaExperiment.class).openLockScreen()
                    && UserConfig.getInstance().getEnableLockScreen();
        } else {
            // Needs both the overlay permission and the user switch; if the switch is on but the
            // permission is revoked, the result is false.
            return LockScreenOverlayUtil.canDrawOverlays(ContextUtil.getContext()) &&
                    UserConfig.getInstance().getEnableLockScreen();
        }
    }

    @Override
    public boolean lockScreenSettingUiEnable() {
        if (Build.VERSION.SDK_INT < SYSTEM_VERSION_P) {
            if (ExperimentManager.getInstance().getExperiment(LockScreenYouhuaExperiment.class).openLockScreen()) {
                return UserConfig.getInstance().getEnableLockScreen();
            } else {
                return false;
            }
        } else {
            // The overlay permission is not checked here, so the setting can show as on while
            // lockScreenEnable returns false.
            return UserConfig.getInstance().getEnableLockScreen();
        }
    }

    @Override
    public boolean canLockScreenSettingShow() {
        return Build.VERSION.SDK_INT >= SYSTEM_VERSION_P ||
                ExperimentManager.getInstance().getExperiment(LockScreenYouhuaExperiment.class).openLockScreen();
    }

    @Override
    public void goToSettingPage(Activity activity) {
        LockScreenOverlayUtil.manageDrawOverlays(activity);
    }
}
