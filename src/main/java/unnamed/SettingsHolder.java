/*
 * Process-wide holder for one int setting, created lazily with double-checked locking on a
 * volatile field.
 */
package unnamed;

public class SettingsHolder {
    public static volatile SettingsHolder instance;
    public int value;

    public static SettingsHolder getInstance() {
        if (instance == null) {
            synchronized (SettingsHolder.class) {
                if (instance == null) {
                    instance = new SettingsHolder();
                }
            }
        }
        return instance;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        // Non-positive values are ignored: setValue(5) then setValue(0) keeps 5, and the value
        // stays 0 until a positive set.
        if (value > 0) {
            this.value = value;
        }
    }
}
