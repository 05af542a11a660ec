/*
 * Supplies ItineraryRepository instances to Dagger from two injected providers. The constructor
 * and create() only store the providers, and get() defers to the static provide(), so the
 * providers are resolved at each get() rather than at construction.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provides an ItineraryRepository.
 */
public final class CardRepositoryFactory3 implements Factory<ItineraryRepository> {

    /**
     * Resolved only inside provide() and never at construction, so an exception from this provider
     * surfaces from get().
     */
    public final Provider<GenericCardRepositoryHelper> repositoryHelperProvider;

    public final Provider<CardCacheReader> dataSourceProvider;

    public CardRepositoryFactory3(
            Provider<GenericCardRepositoryHelper> repositoryHelperProvider,
            Provider<CardCacheReader> dataSourceProvider) {
        this.repositoryHelperProvider = repositoryHelperProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public ItineraryRepository get() {
        // Delegates to provide() so that the instance path and the static path build the
        // repository the same way.
        return provide(repositoryHelperProvider, dataSourceProvider);
    }

    /**
     * Equivalent to calling the constructor; no provider is invoked here.
     */
    public static CardRepositoryFactory3 create(
            Provider<GenericCardRepositoryHelper> repositoryHelperProvider,
            Provider<CardCacheReader> dataSourceProvider) {
        return new CardRepositoryFactory3(repositoryHelperProvider, dataSourceProvider);
    }

    public static ItineraryRepository provide(
            Provider<GenericCardRepositoryHelper> repositoryHelperProvider,
            Provider<CardCacheReader> dataSourceProvider) {
        // Each call builds a new repository from a freshly resolved helper and cache reader,
        // passed in that order.
        return new ItineraryRepository(repositoryHelperProvider.get(), dataSourceProvider.get());
    }
}
