package com.wellatro.news.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Keeps serializable objects in files of the cache. */
public class SerializeUtil {
    private static final String TAG = "SerializeUtil";

    /** Writes the object to the file (its folder is made); false when it can't be written. */
    public static boolean saveObjectToFile(Object object, String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
            return true;
        } catch (IOException e) {
            Log.w(TAG, "can't save " + path, e);
            return false;
        }
    }

    /** The object kept in the file, or null when there is none or it can't be read. */
    public static Object restoreObjectFromCache(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Log.w(TAG, "can't restore " + path, e);
            return null;
        }
    }
}
