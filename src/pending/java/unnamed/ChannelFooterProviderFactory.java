/*
 * Dagger factory that builds ChannelFooterProvider instances from a held Provider of
 * ChannelHeaderProvider, with get delegating to the static provideInstance.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Unscoped: every get() builds a new ChannelFooterProvider from a fresh
 * ChannelHeaderProvider.get().
 */
public final class ChannelFooterProviderFactory implements Factory<ChannelFooterProvider> {
    public final Provider<ChannelHeaderProvider> provider;

    public ChannelFooterProviderFactory(Provider<ChannelHeaderProvider> provider) {
        this.provider = provider;
    }

    public static ChannelFooterProviderFactory create(Provider<ChannelHeaderProvider> provider) {
        return new ChannelFooterProviderFactory(provider);
    }

    public static ChannelFooterProvider provideInstance(Provider<ChannelHeaderProvider> provider) {
        // The header is resolved only here, so constructing the factory or calling create never
        // invokes provider.get().
        return new ChannelFooterProvider(provider.get());
    }

    @Override
    public ChannelFooterProvider get() {
        return provideInstance(provider);
    }
}
