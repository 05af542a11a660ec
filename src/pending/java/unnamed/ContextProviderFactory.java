/*
 * Wraps a Context provider as a Dagger factory for DiscoveryAdapter; the constructor and create
 * only store the provider, and get() hands it to newInstance, which builds the adapter.
 */
package unnamed;

import dagger.internal.Factory;

import android.content.Context;
import javax.inject.Provider;

/**
 * Each get() builds a new DiscoveryAdapter, using the Context the provider returns at that moment.
 */
public final class ContextProviderFactory implements Factory<DiscoveryAdapter> {
    /**
     * Kept unresolved, so newInstance calls its get() once for each adapter it builds.
     */
    public final Provider<Context> contextProvider;

    public ContextProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextProviderFactory create(Provider<Context> contextProvider) {
        return new ContextProviderFactory(contextProvider);
    }

    public static DiscoveryAdapter newInstance(Provider<Context> contextProvider) {
        return new DiscoveryAdapter(contextProvider.get());
    }

    @Override
    public DiscoveryAdapter get() {
        return newInstance(contextProvider);
    }
}
