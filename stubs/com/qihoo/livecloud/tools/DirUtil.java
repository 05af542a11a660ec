// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// the folder where logs are gathered for upload (in the app's cache), made when missing.
package com.qihoo.livecloud.tools;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public final class DirUtil {

    private DirUtil() {
    }

    /** The log folder (with an optional sub folder), or null when it cannot be made. */
    public static String getLogDir(Context context, String sub) {
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "livecloud_upload");
        if (!TextUtils.isEmpty(sub)) {
            dir = new File(dir, sub);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }
}
