package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public class NotificationDataStore {
    public static SharedPreferences getPreferences() {
        return AppContext.getSharedPreferences("notification_invalid_data");
    }

    public static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public static Set<String> getInvalidDataSet(String key) {
        // Returns null, not an empty set, when nothing is stored under the key.
        return getPreferences().getStringSet(key, null);
    }

    public static void saveInvalidDataSet(String key, Set<String> value) {
        // apply returns before the write reaches disk.
        getEditor().putStringSet(key, value).apply();
    }
}
