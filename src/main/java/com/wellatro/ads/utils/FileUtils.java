package com.wellatro.ads.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text files of the ad SDK in the app's files folder.
 */
public class FileUtils {

    public static void saveToFile(Context context, String name, String content) throws IOException {
        if (context == null || content == null) {
            return;
        }
        OutputStream out = new FileOutputStream(new File(context.getFilesDir(), name));
        try {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    /** The file's text, or "" when there is no such file. */
    public static String readFromFile(Context context, String name) throws IOException {
        if (context == null) {
            return "";
        }
        File file = new File(context.getFilesDir(), name);
        if (!file.exists()) {
            return "";
        }
        InputStream in = new FileInputStream(file);
        try {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
