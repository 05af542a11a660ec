// Stand-in for the Mob ad SDK (com.mob.adsdk / com.mob.tools), which no registry serves:
// downloads a video into the app's cache once per url; its path.
package com.mob.adsdk.utils;

import android.content.Context;

import com.mob.tools.utils.BitmapHelper;

import java.io.IOException;

public final class VideoDownloader {

    private VideoDownloader() {
    }

    public static String download(Context context, String url) throws IOException {
        return BitmapHelper.downloadBitmap(context, url);
    }
}
