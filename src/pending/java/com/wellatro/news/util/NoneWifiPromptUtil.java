package com.wellatro.news.util;

import android.content.Context;

import com.wellatro.news.ui.widgets.dialog.NoWifiPromptDialog;

import unnamed.AudioPlaybackState;
import unnamed.DeprecatedCardUtils;
import unnamed.EventLogger;
import unnamed.ImageResources;

public class NoneWifiPromptUtil {


    /**
     * Process-wide flag, so the prompt appears at most once until reset is called.
     */
    public static boolean dialogShown = false;

    public static void alertUserChangeDownloadSetting(Context context) {
        if (dialogShown) {
            return;
        }

        boolean dontShowNoWifiTip = SettingsUtil.readBoolean("dont_show_wifi_tip", Boolean.FALSE);
        if (dontShowNoWifiTip) {
            return;
        }

        if (AudioPlaybackState.isShuffled()) {
            return;
        }

        if (1 != ImageResources.imageMode) {
            return;
        }

        String networkType = DeprecatedCardUtils.getFeatureTag();
        if (!"2g".equals(networkType)) {
            return;
        }
        EventLogger.reportSimpleIntEvent(1905, 0, 69);
        // A failure in show is swallowed, yet the flag below is still set, so the prompt is not
        // retried.
        try {
            new NoWifiPromptDialog(context).show();
        } catch (Exception ignore) {
        }
        dialogShown = true;
    }

    public static void reset() {
        dialogShown = false;
    }
}
