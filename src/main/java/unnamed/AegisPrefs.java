/*
 * Lazily opens one shared preferences file and offers string and long get/put helpers over it.
 * getPrefs caches the instance in a static field under the class lock. Every helper therefore
 * reads and writes the same file, whatever Context is passed after the first call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class AegisPrefs {
    /**
     * Set on the first getPrefs call; once it is set, any Context passed later is ignored.
     */
    public static SharedPreferences sharedPrefs;

    public static synchronized SharedPreferences getPrefs(Context context) {
        if (sharedPrefs == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On Android N and above the file lives in device-protected storage, so it can be
                // read before the user unlocks the device after boot.
                sharedPrefs = context.createDeviceProtectedStorageContext()
                        .getSharedPreferences("aegis", Context.MODE_PRIVATE);
            } else {
                sharedPrefs = context.getApplicationContext().getSharedPreferences("aegis", Context.MODE_PRIVATE);
            }
        }
        return sharedPrefs;
    }


    public static void putString2(String key, String text, Context context) {
        // apply() writes to disk asynchronously, but a read made right after still sees the new
        // value through the in-memory cache.
        getPrefs(context).edit().putString(key, text).apply();
    }

    public static String getString2(String key, String defaultValue, Context context) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void putLong2(String key, long value, Context context) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong2(String key, long defaultValue, Context context) {
        return getPrefs(context).getLong(key, defaultValue);
    }

}
