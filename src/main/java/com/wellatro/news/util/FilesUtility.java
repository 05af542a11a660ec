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
import java.util.ArrayList;

/** Reads text and JSON from streams, and deletes files and folders. */
public class FilesUtility {
    private static final String TAG = "FilesUtility";

    /** The whole stream as UTF-8 text, or null when there is no stream. The stream stays open. */
    public static String readFromFile(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The JSON object in the stream, or null when there is none or it can't be read. */
    public static JSONObject readJSONFromFile(InputStream in) {
        try {
            String text = readFromFile(in);
            return text == null ? null : new JSONObject(text);
        } catch (IOException | JSONException e) {
            Log.w(TAG, "no JSON object read", e);
            return null;
        }
    }

    /** The objects of the JSON array in the stream, or null when there is no array. */
    public static ArrayList<JSONObject> readJSONArrayFromFile(InputStream in) throws IOException {
        String text = readFromFile(in);
        if (text == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(text);
            ArrayList<JSONObject> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    list.add(item);
                }
            }
            return list;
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
