/*
 * Wraps one private SharedPreferences file named "chameleon" as a lazily created singleton shared
 * across the process, with boolean and string reads and writes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ChameleonPreferences {
    public static volatile ChameleonPreferences instance;

    public SharedPreferences preferences;

    public ChameleonPreferences(Context context) {
        preferences = context.getSharedPreferences("chameleon", Context.MODE_PRIVATE);
    }

    public static ChameleonPreferences getInstance(Context context) {
        // This is double-checked locking. The volatile field lets the unlocked first check see
        // only a fully built instance, and the second check inside the lock stops two threads from
        // each creating one. Whichever caller gets here first supplies the Context that is kept.
        if (instance == null) {
            synchronized (ChameleonPreferences.class) {
                if (instance == null) {
                    instance = new ChameleonPreferences(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until getInstance has run once.
     */
    public static ChameleonPreferences peekInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * apply() updates memory at once and writes to disk in the background without reporting
     * failure. Passing a null Boolean throws NullPointerException when it is unboxed.
     */
    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

}
