package com.wellatro.news.badger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.SettingsUtil;

import java.util.Random;

/**
 * The number badge on the app's launcher icon: through the badge provider on Oppo launchers,
 * else through the badge broadcast that other launchers listen to. The count shown is kept in
 * "shortcut_red_badge_count".
 */
public final class ShortCutRedBadgeUtil {
    private static final String KEY_COUNT = "shortcut_red_badge_count";
    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    private static final Random RANDOM = new Random();

    private ShortCutRedBadgeUtil() {
    }

    public static void hideRedBadge(Context context) {
        setBadgeCount(context, 0);
    }

    /**
     * Shows a count from 1 to maxCount. Without replace, a badge already showing stays as it is.
     */
    public static void showRandomShortCutRedBadge(Context context, int maxCount, boolean replace) {
        if (maxCount < 1 || (!replace && SettingsUtil.readInt(KEY_COUNT, 0) > 0)) {
            return;
        }
        setBadgeCount(context, 1 + RANDOM.nextInt(maxCount));
    }

    private static void setBadgeCount(Context context, int count) {
        if (context == null) {
            return;
        }
        SettingsUtil.writeInt(KEY_COUNT, count);
        if (OppoBadgeMgr.isLegal()) {
            OppoBadgeMgr.setBadgeCount(context, count);
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return;
        }
        try {
            Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", component.getPackageName());
            intent.putExtra("badge_count_class_name", component.getClassName());
            context.sendBroadcast(intent);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
