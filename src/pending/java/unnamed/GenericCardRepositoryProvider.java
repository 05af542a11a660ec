package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

/**
 * Builds a new ThemeDiscoverCardRepository on every get(). Nothing is cached here.
 */
public final class GenericCardRepositoryProvider implements qx6<ThemeDiscoverCardRepository> {
    public final cz6<DiscoverListRepository> dataSourceProvider;

    public final cz6<GenericCardRepositoryHelper> repositoryHelperProvider;

    public GenericCardRepositoryProvider(cz6<DiscoverListRepository> dataSourceProvider, cz6<GenericCardRepositoryHelper> repositoryHelperProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryHelperProvider = repositoryHelperProvider;
    }

    @Override
    public ThemeDiscoverCardRepository get() {
        return provide(dataSourceProvider, repositoryHelperProvider);
    }

    public static GenericCardRepositoryProvider create(cz6<DiscoverListRepository> dataSourceProvider, cz6<GenericCardRepositoryHelper> repositoryHelperProvider) {
        return new GenericCardRepositoryProvider(dataSourceProvider, repositoryHelperProvider);
    }

    public static ThemeDiscoverCardRepository provide(cz6<DiscoverListRepository> dataSourceProvider, cz6<GenericCardRepositoryHelper> repositoryHelperProvider) {
        // The DiscoverListRepository goes in first and the helper second. Both providers are read
        // again on every call.
        return new ThemeDiscoverCardRepository(dataSourceProvider.get(), repositoryHelperProvider.get());
    }
}
