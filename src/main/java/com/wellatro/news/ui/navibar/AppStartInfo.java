/*
 * Turns a launcher-shortcut intent into the bottom tab to open and an optional channel to jump to.
 * Three action strings, compared without case, are recognized, and each one also logs a
 * shortcutClick event. Any other action gives an info whose tab is NONE and whose channel is null,
 * which isDeterminated reports as false.
 */
package com.wellatro.news.ui.navibar;

import android.content.Intent;

import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.report.ReportProxy;

public class AppStartInfo {

    public static AppStartInfo readFromIntent(Intent intent) {

        // A null intent gives null, not an undetermined info, so callers must handle both.
        if (intent == null) {
            return null;
        }

        AppStartInfo info = new AppStartInfo();
        BottomTabType bottomTabType = BottomTabType.NONE;
        String jumpChannel = null;
        String action = intent.getAction();

        if ("wellatro.shortcut.action_hot".equalsIgnoreCase(action)) {
            // The hot shortcut opens whichever tab the provider currently places third.
            if (BottomTabDataProvider.getInstance().thirdTabIsTheme()) {
                bottomTabType = BottomTabType.THEME;
            } else {
                bottomTabType = BottomTabType.REBOOT;
            }
            ReportProxy.logEvent(null, "shortcutClick", "thirdTab");//热点
        } else if ("wellatro.shortcut.action_hot_v".equalsIgnoreCase(action)) {
            bottomTabType = BottomTabType.SHORT_VIDEO;
            ReportProxy.logEvent(null, "shortcutClick", "shortVideo");//点点
        } else if ("wellatro.shortcut.action_today".equalsIgnoreCase(action)) {
            bottomTabType = BottomTabType.HOME_PAGE;
            // Only this shortcut sets a jump channel. The other two leave it null.
            jumpChannel = "-998";
            ReportProxy.logEvent(null, "shortcutClick", "hotChannel");//热点频道
        }

        info.mBottomTabType = bottomTabType;
        info.mJumpChannel = jumpChannel;
        return info;
    }

    /**
     * 当前的AppStartInfo是否是一个有效的info
     */
    public boolean isDeterminated() {
        return mBottomTabType != BottomTabType.NONE;
    }

    /**
     * 可能为NONE，表示没有指定的tab
     */
    public BottomTabType getBottomTabType() {
        return mBottomTabType;
    }

    /**
     * 根据外部传进来的信息得到的初始化的channel
     */
    public String getJumpChannel() {
        return mJumpChannel;
    }

    /**
     * Public and mutable, so code outside this class can overwrite the values read from the
     * intent.
     */
    public BottomTabType mBottomTabType = BottomTabType.NONE;
    public String mJumpChannel;

}
