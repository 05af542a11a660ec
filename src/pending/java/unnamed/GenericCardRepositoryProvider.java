/*
 * Supplies ThemeDiscoverCardRepository instances from two injected providers. get hands both
 * providers to the static provide, which reads one value from each and builds the repository.
 * Instances are built with the constructor or with create.
 */
package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;

/**
 * Builds a new ThemeDiscoverCardRepository on every get(). Nothing is cached here.
 */
public final class GenericCardRepositoryProvider implements Factory<ThemeDiscoverCardRepository> {
    /**
     * Held without being called at construction. provide asks it for a value on every get.
     */
    public final Provider<DiscoverListRepository> dataSourceProvider;

    /**
     * Held without being called at construction. Like the other provider, it is read once per get.
     */
    public final Provider<GenericCardRepositoryHelper> repositoryHelperProvider;

    public GenericCardRepositoryProvider(Provider<DiscoverListRepository> dataSourceProvider, Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryHelperProvider = repositoryHelperProvider;
    }

    @Override
    public ThemeDiscoverCardRepository get() {
        return provide(dataSourceProvider, repositoryHelperProvider);
    }

    /**
     * Same as calling the constructor. Neither provider is called here.
     */
    public static GenericCardRepositoryProvider create(Provider<DiscoverListRepository> dataSourceProvider, Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
        return new GenericCardRepositoryProvider(dataSourceProvider, repositoryHelperProvider);
    }

    /**
     * Callers that already hold the two providers can use this static method directly, without
     * building a factory instance.
     */
    public static ThemeDiscoverCardRepository provide(Provider<DiscoverListRepository> dataSourceProvider, Provider<GenericCardRepositoryHelper> repositoryHelperProvider) {
        // The DiscoverListRepository goes in first and the helper second. Both providers are read
        // again on every call.
        return new ThemeDiscoverCardRepository(dataSourceProvider.get(), repositoryHelperProvider.get());
    }
}
