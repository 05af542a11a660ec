package com.wellatro.news.lockscreen.control;

import android.app.Activity;

/** What the lock screen news can do on a ROM, and how its setting is shown and reached. */
public interface ILockScreenSupport {
    boolean lockScreenEnable();

    boolean lockScreenSettingUiEnable();

    boolean canLockScreenSettingShow();

    boolean canShowLockScreenTipDlgInNaviBarHome();

    boolean canShowLockScreenTipDlgInSettingPage(Activity activity);

    void goToSettingPage(Activity activity);
}
