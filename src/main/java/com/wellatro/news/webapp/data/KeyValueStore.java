package com.wellatro.news.webapp.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** String pairs kept in a preference file of their own, such as the MD5 of each web app file. */
public class KeyValueStore {
    private final SharedPreferences mPrefs;

    public KeyValueStore(Context context, String name) {
        mPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public Map<String, String> getAllEntries() {
        Map<String, String> entries = new HashMap<>();
        for (Map.Entry<String, ?> entry : mPrefs.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                entries.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return entries;
    }

    public void saveEntries(Map<String, String> entries) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    public void clearAllData() {
        mPrefs.edit().clear().commit();
    }
}
