/*
 * Holds a keyed on/off flag whose Boolean value is null until set, so "not set" can be told apart
 * from false.
 */
package unnamed;

import android.text.TextUtils;

public class ToggleSetting {
    public Boolean enabled;
    public String key;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean hasEnabled() {
        return enabled != null;
    }


    /**
     * A null or empty argument never matches, even when this.key is also null or empty.
     */
    public boolean matchesKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        return TextUtils.equals(this.key, key);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean getEnabled() {
        // An unset flag reads as false; use hasEnabled to tell it apart from an explicit false.
        return enabled != null ? enabled : false;
    }
}
