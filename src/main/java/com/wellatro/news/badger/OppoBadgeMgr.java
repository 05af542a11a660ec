package com.wellatro.news.badger;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RomUtil;
import com.wellatro.news.util.SettingsUtil;

/**
 * The number badge on the app icon of Oppo launchers, set through the launcher's badge provider.
 * "oppo_badge_is_showing" records whether the app put one up.
 */
public final class OppoBadgeMgr {
    /**
     * Seconds after the app went to the background before the badge shows, when the config names
     * none.
     */
    public static final int DEFAULT_SHOW_DELAY_TIME = 5;
    /**
     * The delay value that turns the badge off.
     */
    public static final int FORBID_OPPO_BADGE = -1;

    private static final Uri BADGE_URI = Uri.parse("content://com.android.badge/badge");
    private static final String KEY_SHOWING = "oppo_badge_is_showing";

    private static final Runnable SHOW_BADGE = new Runnable() {
        @Override
        public void run() {
            if (setBadgeCount(ContextUtil.getContext(), 1)) {
                SettingsUtil.writeBoolean(KEY_SHOWING, true);
            }
        }
    };

    private OppoBadgeMgr() {
    }

    /**
     * Only Oppo ROMs have the badge provider.
     */
    public static boolean isLegal() {
        return RomUtil.isOppo();
    }

    /**
     * Shows a badge of 1; the same instance every call, so a pending run can be cancelled.
     */
    public static Runnable getShowBadgeRunnable() {
        return SHOW_BADGE;
    }

    public static void hideOppoBadgeCount(Context context) {
        setBadgeCount(context, 0);
        SettingsUtil.writeBoolean(KEY_SHOWING, false);
    }

    static boolean setBadgeCount(Context context, int count) {
        if (context == null) {
            return false;
        }
        try {
            Bundle extras = new Bundle();
            extras.putInt("app_badge_count", count);
            context.getContentResolver().call(BADGE_URI, "setAppBadgeCount", null, extras);
            return true;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return false;
        }
    }
}
