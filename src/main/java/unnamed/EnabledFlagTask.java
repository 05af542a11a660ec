/*
 * A RefreshRequest carrying one enabled flag, fixed at construction and read through isEnabled.
 */
package unnamed;

import com.wellatro.thor.domain.bean.RefreshRequest;

public class EnabledFlagTask extends RefreshRequest {
    public final boolean enabled;

    public EnabledFlagTask(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
