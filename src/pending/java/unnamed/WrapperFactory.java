/*
 * Dagger factory for ProviderSource. Each get() asks the CategoryAlbumRepository provider for an
 * instance and wraps it in a new ProviderSource, so nothing is cached here. provideInstance offers
 * the same construction without a factory.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class WrapperFactory implements Factory<ProviderSource> {
    public final Provider<CategoryAlbumRepository> provider;

    public WrapperFactory(Provider<CategoryAlbumRepository> provider) {
        this.provider = provider;
    }

    public static WrapperFactory create(Provider<CategoryAlbumRepository> provider) {
        return new WrapperFactory(provider);
    }

    public static ProviderSource provideInstance(Provider<CategoryAlbumRepository> provider) {
        return new ProviderSource(provider.get());
    }

    @Override
    public ProviderSource get() {
        return provideInstance(provider);
    }
}
