/*
 * Process-wide singleton over a StringLoadTask store named "fwnd_data", with one boolean setting
 * kept under the key "overlay_permission".
 */
package unnamed;

public class FwndDataStore extends StringLoadTask {
    public static FwndDataStore instance;

    public FwndDataStore() {
        super("fwnd_data");
    }

    public static FwndDataStore getInstance() {
        // Both null checks run while holding the class lock, so at most one instance is ever
        // created, even under concurrent first calls.
        synchronized (FwndDataStore.class) {
            if (instance == null) {
                synchronized (FwndDataStore.class) {
                    if (instance == null) {
                        instance = new FwndDataStore();
                    }
                }
            }
        }
        return instance;
    }

    public boolean isOverlayPermission() {
        // Passes true as the fallback for when nothing has been committed under this key.
        return getBoolean("overlay_permission", true);
    }

    public void setOverlayPermission(boolean overlayPermission) {
        commitBoolean("overlay_permission", overlayPermission);
    }
}
