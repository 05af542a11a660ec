/*
 * Opens an app-store details page for a SourceInfo. The URI gets its five query values from the
 * info fields in a fixed order. The intent is pinned to a preferred store package if that package
 * is found and enabled; if looking it up throws, a fallback package is tried in the same way. Any
 * failure to start the activity is swallowed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class MarketLauncher implements ContextLauncher<SourceInfo> {
    @Override
    public void launch(Context ctx, SourceInfo info) {
        if (ctx == null || info == null) {
            return;
        }

        // Values are inserted as is by String.format, and a null field becomes the text null.
        Uri uri = Uri.parse(String.format(
                "market://details?id=%s&caller=%s&token=%s&atd=%s&style=%s",
                new Object[]{info.sourceId, info.sourceName, info.imageUrl, info.description, info.extra}));

        // 创建一个Intent
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // 设置要跳转的包
        PackageManager pm = ctx.getPackageManager();
        // If the first package exists but is disabled, no exception is thrown, the fallback is not
        // tried, and the intent stays unpinned for the system to resolve.
        try {
            PackageInfo pkg = pm.getPackageInfo("com.oppo.market", 0);
            if (pkg != null) {
                ApplicationInfo appInfo = pkg.applicationInfo;
                if (appInfo != null) {
                    if (appInfo.enabled) {
                        intent.setPackage("com.oppo.market");
                    }
                }
            }
        } catch (Throwable t) {
            try {
                PackageInfo pkg = pm.getPackageInfo("com.heytap.market", 0);
                if (pkg != null) {
                    ApplicationInfo appInfo = pkg.applicationInfo;
                    if (appInfo != null) {
                        if (appInfo.enabled) {
                            intent.setPackage("com.heytap.market");
                        }
                    }
                }
            } catch (Throwable tt) {
                // ignore
            }
        }

        // A context that is not an Activity has no task to join, so NEW_TASK is needed to start
        // the activity from it.
        if (!(ctx instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            ctx.startActivity(intent);
        } catch (Exception e) {
            // pass
        }

    }

}
