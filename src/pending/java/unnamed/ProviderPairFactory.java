/*
 * Dagger factory that builds a DiscoveryFeedRepository from a CardListRepository and a
 * DiscoveryRemoteDataSource, each taken from its own Provider. get forwards both stored providers
 * to the static provideInstance. Every get call therefore builds a new repository and calls each
 * provider once; the providers decide whether the objects they supply are fresh or shared.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.data.DiscoveryRemoteDataSource;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderPairFactory implements Factory<DiscoveryFeedRepository> {
    public final Provider<CardListRepository> firstProvider;
    public final Provider<DiscoveryRemoteDataSource> secondProvider;

    public ProviderPairFactory(Provider<CardListRepository> surprisePickRepository2, Provider<DiscoveryRemoteDataSource> daggerRefreshComponent2) {
        this.firstProvider = surprisePickRepository2;
        this.secondProvider = daggerRefreshComponent2;
    }

    public static ProviderPairFactory create(Provider<CardListRepository> surprisePickRepository2, Provider<DiscoveryRemoteDataSource> daggerRefreshComponent2) {
        return new ProviderPairFactory(surprisePickRepository2, daggerRefreshComponent2);
    }

    public static DiscoveryFeedRepository provideInstance(Provider<CardListRepository> surprisePickRepository2, Provider<DiscoveryRemoteDataSource> daggerRefreshComponent2) {
        // The CardListRepository is passed first and the DiscoveryRemoteDataSource second,
        // matching the constructor's parameter order.
        return new DiscoveryFeedRepository(surprisePickRepository2.get(), daggerRefreshComponent2.get());
    }

    @Override
    public DiscoveryFeedRepository get() {
        return provideInstance(this.firstProvider, this.secondProvider);
    }
}
