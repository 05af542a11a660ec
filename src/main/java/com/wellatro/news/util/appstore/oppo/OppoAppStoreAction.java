/*
 * Formats OppoAppStoreParams into a market details URI and starts an ACTION_VIEW activity for it.
 * The intent is pinned to one of two store packages when one is installed and enabled.
 */
package com.wellatro.news.util.appstore.oppo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.wellatro.news.util.appstore.IAppStoreAction;

/**
 * 使用OPPO应用商店参数打开应用商店
 */
public class OppoAppStoreAction implements IAppStoreAction<OppoAppStoreParams> {

    @Override
    public void openAppStore(Context context, OppoAppStoreParams appStoreParams) {
        if (context == null || appStoreParams == null) {
            return;
        }

        // Each field is inserted through %s as it stands, with no URL encoding, and a null field
        // becomes the text "null".
        Uri uri = Uri.parse(String.format("market://details?id=%s&caller=%s&token=%s&atd=%s&style=%s",
                appStoreParams.id, appStoreParams.caller, appStoreParams.token,
                appStoreParams.atd, appStoreParams.style));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager pm = context.getPackageManager();
        try {
            // getPackageInfo throws when the package is not installed, which moves on to the
            // fallback package. An installed but disabled first package throws nothing, so the
            // intent stays unpinned and the system chooses any handler.
            PackageInfo pi = pm.getPackageInfo("com.oppo.market", 0);
            if (pi != null) {
                ApplicationInfo applicationInfo = pi.applicationInfo;
                if (applicationInfo != null && applicationInfo.enabled) {
                    intent.setPackage("com.oppo.market");
                }
            }
        } catch (Throwable e) {
            // 找不到com.oppo.market时改用com.heytap.market
            try {
                PackageInfo pi = pm.getPackageInfo("com.heytap.market", 0);
                if (pi != null) {
                    ApplicationInfo applicationInfo = pi.applicationInfo;
                    if (applicationInfo != null && applicationInfo.enabled) {
                        intent.setPackage("com.heytap.market");
                    }
                }
            } catch (Throwable ignore) {
            }
        }
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // A failure to start, such as no activity handling the URI, is swallowed and the call
            // has no effect.
            context.startActivity(intent);
        } catch (Exception ignore) {
        }
    }
}
