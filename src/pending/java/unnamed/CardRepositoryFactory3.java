package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

/**
 * Provides an ItineraryRepository.
 */
public final class CardRepositoryFactory3 implements Provider2<ItineraryRepository> {

    public final cz6<GenericCardRepositoryHelper> repositoryHelperProvider;

    public final cz6<CardCacheReader> dataSourceProvider;

    public CardRepositoryFactory3(
            cz6<GenericCardRepositoryHelper> repositoryHelperProvider,
            cz6<CardCacheReader> dataSourceProvider) {
        this.repositoryHelperProvider = repositoryHelperProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public ItineraryRepository get() {
        return provide(repositoryHelperProvider, dataSourceProvider);
    }

    public static CardRepositoryFactory3 create(
            cz6<GenericCardRepositoryHelper> repositoryHelperProvider,
            cz6<CardCacheReader> dataSourceProvider) {
        return new CardRepositoryFactory3(repositoryHelperProvider, dataSourceProvider);
    }

    public static ItineraryRepository provide(
            cz6<GenericCardRepositoryHelper> repositoryHelperProvider,
            cz6<CardCacheReader> dataSourceProvider) {
        // Each call builds a new repository from a freshly resolved helper and cache reader,
        // passed in that order.
        return new ItineraryRepository(repositoryHelperProvider.get(), dataSourceProvider.get());
    }
}
