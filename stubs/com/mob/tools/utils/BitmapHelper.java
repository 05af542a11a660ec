// Stand-in for the Mob ad SDK (com.mob.adsdk / com.mob.tools), which no registry serves:
// downloads an image into the app's cache (once per url) and decodes it.
package com.mob.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class BitmapHelper {

    private BitmapHelper() {
    }

    /** The cached file of url, downloaded first when missing; its path. */
    public static String downloadBitmap(Context context, String url) throws IOException {
        File dir = new File(context.getCacheDir(), "mob_images");
        File file = new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
        if (file.isFile() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File temp = new File(dir, file.getName() + ".tmp");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
        if (!temp.renameTo(file)) {
            throw new IOException("cannot move " + temp);
        }
        return file.getAbsolutePath();
    }

    /** The image of url, or an IOException when it cannot be had or decoded. */
    public static Bitmap getBitmap(Context context, String url) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(downloadBitmap(context, url));
        if (bitmap == null) {
            throw new IOException("not an image: " + url);
        }
        return bitmap;
    }
}
