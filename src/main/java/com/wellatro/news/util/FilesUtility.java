package com.wellatro.news.util;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads text and JSON from streams, and deletes files and folders. */
public class FilesUtility {
    private static final String TAG = "FilesUtility";

    /** The whole stream as UTF-8 text, or null when it can't be read. The stream stays open. */
    public static String readFromFile(InputStream in) {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w(TAG, "read failed", e);
            return null;
        }
    }

    /** The JSON object in the stream, or null when there is none. */
    public static JSONObject readJSONFromFile(InputStream in) {
        String text = readFromFile(in);
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            Log.w(TAG, "not a JSON object", e);
            return null;
        }
    }

    /** The JSON array in the stream, or null when there is none. */
    public static JSONArray readJSONArrayFromFile(InputStream in) {
        String text = readFromFile(in);
        if (text == null) {
            return null;
        }
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            Log.w(TAG, "not a JSON array", e);
            return null;
        }
    }

    /** Deletes the file, or the folder with all that it holds. */
    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return !file.exists() || file.delete();
    }
}
