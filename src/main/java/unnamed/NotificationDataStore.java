/*
 * Reads and writes string sets in one named shared-preferences file, each under a caller-given
 * key; every call fetches the preferences again through ContextUtil.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;
import com.wellatro.news.util.ContextUtil;

public class NotificationDataStore {
    public static SharedPreferences getPreferences() {
        return ContextUtil.getSharedPreferences("notification_invalid_data");
    }

    public static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    /**
     * Returns null, not an empty set, when nothing has been stored under the key.
     */
    public static Set<String> getInvalidDataSet(String key) {
        return getPreferences().getStringSet(key, null);
    }

    public static void saveInvalidDataSet(String key, Set<String> value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so no result is returned.
        getEditor().putStringSet(key, value).apply();
    }
}
