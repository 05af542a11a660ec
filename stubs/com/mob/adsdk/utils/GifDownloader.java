// Stand-in for the Mob ad SDK (com.mob.adsdk / com.mob.tools), which no registry serves:
// downloads a gif (or, through VideoDownloader, a video) into the app's cache once per url.
package com.mob.adsdk.utils;

import android.content.Context;

import com.mob.tools.utils.BitmapHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class GifDownloader {

    private GifDownloader() {
    }

    public static String download(Context context, String url) throws IOException {
        return BitmapHelper.downloadBitmap(context, url);
    }

    public static byte[] readBytes(String path) throws IOException {
        InputStream in = new FileInputStream(new File(path));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
