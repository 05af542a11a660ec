/*
 * Lock-screen policy with no API-level or experiment gating. The feature and its setting UI follow
 * the user's stored switch, and the setting entry always shows. The setting button goes through
 * PermissionSettingUtil.GoToSetting rather than the overlay-permission screen. The nav-bar tip
 * applies the same four checks as the API-gated variants, but on every API level.
 */
package com.wellatro.news.lockscreen.control.imp;

import android.app.Activity;

import com.wellatro.news.lockscreen.control.ILockScreenSupport;
import com.wellatro.news.lockscreen.permission.PermissionSettingUtil;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.util.PopupTipsManager;

public class VivoLockScreenSupport implements ILockScreenSupport {


    @Override
    public boolean canShowLockScreenTipDlgInNaviBarHome() {
        // Example: tip unseen, count 2, lock screen off and no privacy dialog gives true; a count
        // of 3 alone gives false.
        return !UserConfig.getInstance().getNavibarLockScreenTipShown()
                && UserConfig.getInstance().getNavibarTimesOneDay() == 2
                && !UserConfig.getInstance().getEnableLockScreen()
                && !PopupTipsManager.getInstance().isPrivacyDialogShowing();
    }

    @Override
    public boolean canShowLockScreenTipDlgInSettingPage(Activity activity) {
        // The settings-page tip is always allowed, regardless of any permission state.
        return true;
    }

    @Override
    public boolean lockScreenEnable() {
        return UserConfig.getInstance().getEnableLockScreen();
    }

    @Override
    public boolean lockScreenSettingUiEnable() {
        return UserConfig.getInstance().getEnableLockScreen();
    }

    @Override
    public void goToSettingPage(Activity activity) {
        PermissionSettingUtil.GoToSetting(activity);
    }

    @Override
    public boolean canLockScreenSettingShow() {
        return true;
    }
}
