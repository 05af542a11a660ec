/*
 * Dagger factory that builds a RefreshApi from
 * RefreshPresenterWithListenerModule.provideRefreshApiWithListener, feeding it a ChannelDataItem
 * and a ProfileRepositoryCache taken from two providers. Each get() pulls fresh values from both
 * providers and calls the module again, with no caching.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigClientFactory implements Factory<RefreshApi> {
    public final RefreshPresenterWithListenerModule module;

    public final Provider<ChannelDataItem> provider;

    public final Provider<ProfileRepositoryCache> secondaryProvider;

    public ConfigClientFactory(RefreshPresenterWithListenerModule module,
            Provider<ChannelDataItem> provider,
            Provider<ProfileRepositoryCache> secondaryProvider) {
        this.module = module;
        this.provider = provider;
        this.secondaryProvider = secondaryProvider;
    }

    public static ConfigClientFactory create(RefreshPresenterWithListenerModule module,
            Provider<ChannelDataItem> provider,
            Provider<ProfileRepositoryCache> secondaryProvider) {
        return new ConfigClientFactory(module, provider, secondaryProvider);
    }

    public static RefreshApi provideProxy(RefreshPresenterWithListenerModule instance,
            Provider<ChannelDataItem> provider,
            Provider<ProfileRepositoryCache> secondaryProvider) {
        // Java evaluates arguments left to right, so provider is queried before secondaryProvider.
        return provideConfigClient(instance, provider.get(), secondaryProvider.get());
    }

    public static RefreshApi provideConfigClient(RefreshPresenterWithListenerModule instance,
            ChannelDataItem channelDataItem,
            ProfileRepositoryCache apiFactory) {
        // A null from the module makes Preconditions.checkNotNull throw a NullPointerException
        // carrying this message instead of returning null.
        return Preconditions.checkNotNull(instance.provideRefreshApiWithListener(channelDataItem, apiFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefreshApi get() {
        return provideProxy(module, provider, secondaryProvider);
    }
}
