/*
 * Stateless Dagger factory for AdConfigHolder: create() hands out the shared INSTANCE, and each
 * get() builds a new AdConfigHolder.
 */
package unnamed;

import dagger.internal.Factory;

public final class AdConfigHolderProvider implements Factory<AdConfigHolder> {
    public static final AdConfigHolderProvider INSTANCE = new AdConfigHolderProvider();

    @Override
    public AdConfigHolder get() {
        return createAdConfigHolder();
    }

    public static AdConfigHolderProvider create() {
        return INSTANCE;
    }

    public static AdConfigHolder createAdConfigHolder() {
        return new AdConfigHolder();
    }
}
