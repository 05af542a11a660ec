/*
 * Dagger factory that builds a RefreshApi by passing a ChannelDataItem from its provider to
 * RefreshPresenterModule.provideRefreshApi. Each get() takes a fresh item from the provider and
 * calls the module again, so nothing is cached here.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiClientFactory implements Factory<RefreshApi> {
    public final RefreshPresenterModule module;

    public final Provider<ChannelDataItem> provider;

    public ApiClientFactory(RefreshPresenterModule module, Provider<ChannelDataItem> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ApiClientFactory create(RefreshPresenterModule module,
            Provider<ChannelDataItem> provider) {
        return new ApiClientFactory(module, provider);
    }

    public static RefreshApi provideProxy(RefreshPresenterModule instance,
            Provider<ChannelDataItem> provider) {
        return provideApiClient(instance, provider.get());
    }

    public static RefreshApi provideApiClient(RefreshPresenterModule instance, ChannelDataItem channelDataItem) {
        // A null from the module makes Preconditions.checkNotNull throw a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(instance.provideRefreshApi(channelDataItem), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefreshApi get() {
        return provideProxy(module, provider);
    }
}
