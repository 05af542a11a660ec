/*
 * Stores the youth protection mode flag through SettingsUtil under one key shared by the getter
 * and setter, so each write is seen by the next read.
 */
package com.wellatro.news.ui.navibar.youth;

import com.wellatro.news.util.SettingsUtil;

public final class YouthProtectionModeHelper {

    public static boolean isEnabled() {
        return SettingsUtil.readBoolean("youth_protection_mode", Boolean.TRUE);
    }

    public static void setEnabled(boolean enabled) {
        SettingsUtil.writeBoolean("youth_protection_mode", enabled);
    }
}
