/*
 * Dagger-style factory that builds a card repository from a helper, a fetcher and a loader. The
 * instance method get delegates to the static provideInstance, which callers can also use directly
 * with any three providers. The static create method only forwards to the constructor.
 */
package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;

/**
 * Factory for FMStationCardRepository built from three providers. It caches no repository, so any
 * scoping is up to whatever holds this factory.
 */
public final class CardUseCaseFactory2 implements Factory<FMStationCardRepository> {
    /**
     * The provider fields are public and final, so other code can read them but cannot replace
     * them after construction.
     */
    public final Provider<GenericCardRepositoryHelper> helperProvider;

    public final Provider<TaskFetcher> dataSourceProvider;

    public final Provider<TaskLoader> cacheProvider;

    public CardUseCaseFactory2(Provider<GenericCardRepositoryHelper> helperProvider,
                               Provider<TaskFetcher> dataSourceProvider,
                               Provider<TaskLoader> cacheProvider) {
        this.helperProvider = helperProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.cacheProvider = cacheProvider;
    }

    public static CardUseCaseFactory2 create(
            Provider<GenericCardRepositoryHelper> helperProvider,
            Provider<TaskFetcher> dataSourceProvider,
            Provider<TaskLoader> cacheProvider) {
        return new CardUseCaseFactory2(helperProvider, dataSourceProvider, cacheProvider);
    }

    /**
     * Takes one value from each provider in helper, fetcher, loader order and passes them to the
     * repository constructor in that same order. If any get call throws, no repository is built.
     */
    public static FMStationCardRepository provideInstance(
            Provider<GenericCardRepositoryHelper> helperProvider,
            Provider<TaskFetcher> dataSourceProvider,
            Provider<TaskLoader> cacheProvider) {
        return new FMStationCardRepository(helperProvider.get(), dataSourceProvider.get(), cacheProvider.get());
    }

    @Override
    public FMStationCardRepository get() {
        // Every call reads each provider again and returns a new repository.
        return provideInstance(helperProvider, dataSourceProvider, cacheProvider);
    }
}
