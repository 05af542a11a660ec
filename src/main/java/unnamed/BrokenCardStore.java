/*
 * Keeps a process-wide set of card ids flagged as broken. The set is saved in SharedPreferences as
 * a string set, under a key equal to the version string written here. The first call to isBroken
 * or markBroken runs load, which opens the preferences, drops the set saved under an older version
 * key and reads the current one. Later calls reuse the in-memory set, and both operations hold the
 * class lock.
 */
package unnamed;

import android.content.SharedPreferences;

import com.wellatro.news.util.ContextUtil;

import java.util.HashSet;
import java.util.Set;

public class BrokenCardStore {
    public static Set<Integer> brokenCardIds = new HashSet();
    public static SharedPreferences prefs;

    public static Set<String> toStringSet(Set<Integer> set) {
        Set<String> stringSet = new HashSet();
        if (set == null) {
            return stringSet;
        }
        for (Integer intValue : set) {
            stringSet.add(String.valueOf(intValue.intValue()));
        }
        return stringSet;
    }

    /**
     * Entries that do not parse are dropped, so one bad string in the stored set never makes load
     * fail.
     */
    public static Set<Integer> toIntSet(Set<String> set) {
        Set<Integer> intSet = new HashSet();
        if (set == null) {
            return intSet;
        }
        for (String str : set) {
            try {
                intSet.add(Integer.valueOf(Integer.parseInt(str)));
            } catch (NumberFormatException unused) {
            }
        }
        return intSet;
    }

    public static void load() {
        if (prefs == null) {
            prefs = ContextUtil.getSharedPreferences("broken_card_info");
            String storedVersion = prefs.getString("current_version", "");
            if (!"7.4.0.0".equalsIgnoreCase(storedVersion)) {
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("current_version", "7.4.0.0");
                // The removed key is the previously stored version string, which is the key that
                // version's set was saved under.
                edit.remove(storedVersion);
                edit.apply();
            }
            // When no set is stored, the null check in toIntSet gives an empty set.
            brokenCardIds = toIntSet(prefs.getStringSet("7.4.0.0", null));
        }
    }

    public static synchronized boolean isBroken(int cardId) {
        boolean contains;
        synchronized (BrokenCardStore.class) {
            load();
            contains = brokenCardIds.contains(Integer.valueOf(cardId));
        }
        return contains;
    }

    public static synchronized void markBroken(int cardId) {
        synchronized (BrokenCardStore.class) {
            load();
            // The store is written only when the id is new, so marking the same card twice costs
            // no second write; apply saves in the background.
            if (!brokenCardIds.contains(Integer.valueOf(cardId))) {
                brokenCardIds.add(Integer.valueOf(cardId));
                prefs.edit().putStringSet("7.4.0.0", toStringSet(brokenCardIds)).apply();
            }
        }
    }
}
