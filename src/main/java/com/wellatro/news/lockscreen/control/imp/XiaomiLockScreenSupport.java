/*
 * Lock-screen policy that follows only the user's stored switch. It never offers a tip dialog and
 * always shows the setting entry. Its setting button routes through
 * PermissionSettingUtil.GoToSetting instead of the overlay-permission screen.
 */
package com.wellatro.news.lockscreen.control.imp;

import android.app.Activity;

import com.wellatro.news.lockscreen.control.ILockScreenSupport;
import com.wellatro.news.lockscreen.permission.PermissionSettingUtil;
import com.wellatro.news.preference.UserConfig;

public class XiaomiLockScreenSupport implements ILockScreenSupport {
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
        PermissionSettingUtil.GoToSetting(activity);
    }

    @Override
    public boolean canLockScreenSettingShow() {
        return true;
    }
}
