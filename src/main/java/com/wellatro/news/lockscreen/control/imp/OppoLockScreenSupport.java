/*
 * Decides, per Android API level, whether the lock-screen feature, its setting entry and the
 * nav-bar tip are available on one device family. Below API 29, availability depends on the
 * LockScreenYouhuaExperiment openLockScreen flag together with the user's stored switch. From API
 * 29 on, lockScreenEnable uses the overlay permission instead of the flag, and the nav-bar tip
 * becomes possible. All state is read fresh from the UserConfig, ExperimentManager and
 * LockScreenOverlayUtil singletons on each call.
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

public class OppoLockScreenSupport implements ILockScreenSupport {
    /**
     * API level 29 threshold, shared by every gated method below.
     */
    public static final int SYSTEM_VERSION_Q = 29;

    @Override
    public boolean canShowLockScreenTipDlgInNaviBarHome() {
        if (Build.VERSION.SDK_INT < SYSTEM_VERSION_Q) {
            return false;
        } else {
            // All four must hold: the tip is unseen, today's nav-bar count is exactly 2, the lock
            // screen is off, and no privacy dialog is open.
            return !UserConfig.getInstance().getNavibarLockScreenTipShown()
                    && UserConfig.getInstance().getNavibarTimesOneDay() == 2
                    && !UserConfig.getInstance().getEnableLockScreen()
                    && !PopupTipsManager.getInstance().isPrivacyDialogShowing();
        }

    }

    @Override
    public boolean lockScreenEnable() {
        if (Build.VERSION.SDK_INT < SYSTEM_VERSION_Q) {
            return ExperimentManager.getInstance().getExperiment(LockScreenYouhuaExperiment.class).openLockScreen()
                    && UserConfig.getInstance().getEnableLockScreen();
        } else {
            // Both the overlay permission and the user switch are required.
            return LockScreenOverlayUtil.canDrawOverlays(ContextUtil.getContext()) &&
                    UserConfig.getInstance().getEnableLockScreen();
        }
    }

    @Override
    public boolean lockScreenSettingUiEnable() {
        if (Build.VERSION.SDK_INT < SYSTEM_VERSION_Q) {
            if (ExperimentManager.getInstance().getExperiment(LockScreenYouhuaExperiment.class).openLockScreen()) {
                return UserConfig.getInstance().getEnableLockScreen();
            } else {
                return false;
            }
        } else {
            // Returns the stored switch unchanged, without checking the overlay permission.
            if (UserConfig.getInstance().getEnableLockScreen()) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean canLockScreenSettingShow() {
        return Build.VERSION.SDK_INT >= SYSTEM_VERSION_Q ||
                ExperimentManager.getInstance().getExperiment(LockScreenYouhuaExperiment.class).openLockScreen();
    }

    @Override
    public void goToSettingPage(Activity activity) {
        LockScreenOverlayUtil.manageDrawOverlays(activity);
    }

    @Override
    public boolean canShowLockScreenTipDlgInSettingPage(Activity activity) {
        // False at every API level, so no settings-page tip is offered even when the overlay
        // permission is missing.
        return false;
    }
}
