package unnamed;

/**
 * Carries an enabled flag that is fixed at construction.
 */
public class EnabledFlagTask extends BaseRefreshDataSource {
    public final boolean enabled;

    public EnabledFlagTask(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
