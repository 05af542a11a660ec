/*
 * Default lock-screen policy with no API-level or experiment checks. The feature and its setting
 * UI both follow the user's stored switch, the setting entry always shows, no tip dialog is ever
 * offered, and the setting button opens the overlay-permission screen.
 */
package com.wellatro.news.lockscreen.control.imp;

import android.app.Activity;

import com.wellatro.news.lockscreen.control.ILockScreenSupport;
import com.wellatro.news.lockscreen.permission.LockScreenOverlayUtil;
import com.wellatro.news.preference.UserConfig;

public class NormalLockScreenSupport implements ILockScreenSupport {
    @Override
    public boolean lockScreenEnable() {
        return UserConfig.getInstance().getEnableLockScreen();
    }

    @Override
    public boolean lockScreenSettingUiEnable() {
        return UserConfig.getInstance().getEnableLockScreen();
    }

    @Override
    public boolean canShowLockScreenTipDlgInNaviBarHome() {
        return false;
    }

    @Override
    public boolean canShowLockScreenTipDlgInSettingPage(Activity activity) {
        return false;
    }

    @Override
    public void goToSettingPage(Activity activity) {
        LockScreenOverlayUtil.manageDrawOverlays(activity);
    }

    @Override
    public boolean canLockScreenSettingShow() {
        return true;
    }
}
