package com.wellatro.news.util;

import android.content.Context;

import com.wellatro.news.ui.widgets.dialog.NoWifiPromptDialog;
import com.wellatro.report.Report;

public class NoneWifiPromptUtil {


    /**
     * Process-wide flag, so the prompt appears at most once until reset is called.
     */
    public static boolean dialogShown = false;

    public static void alertUserChangeDownloadSetting(Context context) {
        if (dialogShown) {
            return;
        }

        boolean dontShowNoWifiTip = SettingsUtil.readBoolean("cache_dont_need_no_pic_alert", Boolean.FALSE);
        if (dontShowNoWifiTip) {
            return;
        }

        if (ImageUtil.LOADING_SMART != ImageUtil.loadingImage) {
            return;
        }

        String networkType = NetworkUtil.getNetworkType();
        if (!NetworkUtil.TYPE_2G.equals(networkType)) {
            return;
        }
        new Report.Builder(1905).page(0).card(69).submit();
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
