/*
 * Keeps two in-memory lists of names and answers whether a name is on one of them, through one
 * lazily created shared instance. Each add checks containsName first, so neither list gets the
 * same name twice, and an empty name counts as already present and is never stored.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

public final class ArticleNameFilter {
    public final ArrayList<String> blockedNames = new ArrayList<>();
    public final ArrayList<String> blockedNamesSecondary = new ArrayList<>();
    /**
     * Volatile, together with the second null check under the lock, makes a thread that skips the
     * lock see a fully built instance.
     */
    public static volatile ArticleNameFilter instance;

    public static ArticleNameFilter getInstance() {
        if (instance == null) {
            synchronized (ArticleNameFilter.class) {
                if (instance == null) {
                    instance = new ArticleNameFilter();
                }
            }
        }
        return instance;
    }

    /**
     * Empties only the primary list; the secondary list keeps its names.
     */
    public void clear2() {
        listFor(0).clear();
    }

    /**
     * Compares with equals one entry at a time, so matching is exact and case-sensitive; a null or
     * empty name returns true.
     */
    public final boolean containsName(String name, int which) {
        if (TextUtils.isEmpty(name)) {
            return true;
        }

        ArrayList<String> list = listFor(which);
        for (String item : list) {
            if (item.equals(name)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only 1 selects the secondary list; 0 and every other value, negative ones included, fall
     * through to the primary list.
     */
    public final ArrayList<String> listFor(int which) {
        switch (which) {
            default:
            case 0:
                return blockedNames;
            case 1:
                return blockedNamesSecondary;
        }
    }

    public boolean isBlocked(String name) {
        return containsName(name, 0);
    }

    public void addBlocked(String name) {
        if (!isBlocked(name)) {
            listFor(0).add(name);
        }
    }

    public void addBlockedSecondary(String name) {
        if (!isBlockedSecondary(name)) {
            listFor(1).add(name);
        }
    }

    public boolean isBlockedSecondary(String name) {
        return containsName(name, 1);
    }
}
