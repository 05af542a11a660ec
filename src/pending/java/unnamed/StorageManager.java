/*
 * Process-wide holder of one StorageHelper, created lazily from the first context passed to
 * getInstance; clear empties that storage.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class StorageManager {
    public static volatile StorageManager instance;
    public final StorageHelper storage;

    public StorageManager(@NonNull Context context) {
        this.storage = new StorageHelper(context);
    }

    public static StorageManager getInstance(Context context) {
        // Double-checked locking uses a volatile field and a second null check inside the lock, so
        // only one instance is built. Context arguments passed after that instance exists are
        // ignored.
        if (instance == null) {
            synchronized (StorageManager.class) {
                if (instance == null) {
                    instance = new StorageManager(context);
                }
            }
        }
        return instance;
    }

    public void clear() {
        this.storage.clear();
    }
}
