/*
 * Process-wide singleton holding a list of strings taken from the values of a JSON object, created
 * lazily by getInstance under a class lock. updateFromJson replaces the list contents in key
 * iteration order. getStrings returns that same list object, so callers see later updates and
 * their own edits change the cache.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class FollowingCache {
    public static FollowingCache instance = null;
    public final CacheData data = new CacheData();

    public static FollowingCache getInstance() {
        if (instance == null) {
            synchronized (FollowingCache.class) {
                if (instance == null) {
                    instance = new FollowingCache();
                }
            }
        }
        return instance;
    }

    public ArrayList<String> getStrings() {
        return this.data.names;
    }


    public void updateFromJson(JSONObject object) {
        // A null object leaves the previous list as it was instead of clearing it.
        if (object != null) {

            data.names.clear();
            Iterator<String> it=object.keys();

            while (it.hasNext()) {
                String key = it.next();
                data.names.add(object.optString(key));
            }
        }
    }

    public boolean hasData() {
        return !data.names.isEmpty();
    }

    private static class CacheData {
        public ArrayList<String> names = new ArrayList<String>();
        public Bundle     extras = new Bundle();
    }
}
