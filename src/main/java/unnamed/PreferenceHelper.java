/*
 * Base for typed access to one SharedPreferences file, which is opened from the application
 * context on first use. The file name gets the prefix data_persistence_ unless the two-argument
 * constructor turns it off; the one-argument constructor keeps it. Every getter, edit and
 * removeKey call initPreferenceIfNull first. That method only opens a file when preferences is
 * null, so a value a subclass assigns itself is kept.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;
import com.wellatro.news.util.ContextUtil;

public abstract class PreferenceHelper {
    public SharedPreferences preferences;
    private String fileName;
    private boolean needNamePrefix;

    public PreferenceHelper(@Nullable String fileName) {
        this(fileName, true);
    }

    public PreferenceHelper(@Nullable String fileName, boolean needPrefixName) {
        this.fileName = fileName;
        this.needNamePrefix = needPrefixName;
    }

    private void initPreferenceIfNull() {
        // With a null or empty fileName nothing is opened and preferences stays null, so a
        // non-empty name is needed before any access.
        if (preferences == null && !TextUtils.isEmpty(fileName)) {
            String name = needNamePrefix ? "data_persistence_" + fileName : fileName;
            preferences = ContextUtil.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    public void commitBoolean(String key, boolean value) {
        // Each commit method writes with apply. apply updates memory at once and saves to disk in
        // the background without reporting the result.
        edit().putBoolean(key, value).apply();
    }

    public void commitFloat(String key, float value) {
        edit().putFloat(key, value).apply();
    }

    public void commitInt(String key, int value) {
        edit().putInt(key, value).apply();
    }

    public void commitLong(String key, long value) {
        edit().putLong(key, value).apply();
    }

    public void commitString(String key, String value) {
        edit().putString(key, value).apply();
    }

    public void commitStringSet(String key, Set<String> value) {
        edit().putStringSet(key, value).apply();
    }

    public SharedPreferences.Editor edit() {
        initPreferenceIfNull();
        return preferences.edit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        initPreferenceIfNull();
        return preferences.getBoolean(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        initPreferenceIfNull();
        return preferences.getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        initPreferenceIfNull();
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        initPreferenceIfNull();
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        initPreferenceIfNull();
        return preferences.getString(key, defaultValue);
    }

    public Set<String> getStringSet(String key, HashSet<String> defaultValue) {
        initPreferenceIfNull();
        Set<String> set = preferences.getStringSet(key, defaultValue);
        // Copies the stored set, because SharedPreferences forbids changing the instance it
        // returns; callers may change the copy freely.
        return new HashSet<>(set);
    }

    public void removeKey(String key) {
        initPreferenceIfNull();
        preferences.edit().remove(key).apply();
    }
}
