package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

/**
 * Factory for FMStationCardRepository built from three providers. It caches no repository, so any
 * scoping is up to whatever holds this factory.
 */
public final class CardUseCaseFactory2 implements qx6<FMStationCardRepository> {
    public final cz6<GenericCardRepositoryHelper> helperProvider;

    public final cz6<TaskFetcher> dataSourceProvider;

    public final cz6<TaskLoader> cacheProvider;

    public CardUseCaseFactory2(cz6<GenericCardRepositoryHelper> helperProvider,
                               cz6<TaskFetcher> dataSourceProvider,
                               cz6<TaskLoader> cacheProvider) {
        this.helperProvider = helperProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.cacheProvider = cacheProvider;
    }

    public static CardUseCaseFactory2 create(
            cz6<GenericCardRepositoryHelper> helperProvider,
            cz6<TaskFetcher> dataSourceProvider,
            cz6<TaskLoader> cacheProvider) {
        return new CardUseCaseFactory2(helperProvider, dataSourceProvider, cacheProvider);
    }

    public static FMStationCardRepository provideInstance(
            cz6<GenericCardRepositoryHelper> helperProvider,
            cz6<TaskFetcher> dataSourceProvider,
            cz6<TaskLoader> cacheProvider) {
        return new FMStationCardRepository(helperProvider.get(), dataSourceProvider.get(), cacheProvider.get());
    }

    @Override
    public FMStationCardRepository get() {
        // Every call reads each provider again and returns a new repository.
        return provideInstance(helperProvider, dataSourceProvider, cacheProvider);
    }
}
