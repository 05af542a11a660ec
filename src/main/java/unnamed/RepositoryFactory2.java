/*
 * Dagger factory that turns a data-source provider and a card-repository-helper provider into
 * PushNewsListRepository instances; create() and the constructor are equivalent ways to build it.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.pushnews.data.PushNewsListDataSource;
import com.wellatro.news.ui.newslist.newstructure.pushnews.data.PushNewsListRepository;
import dagger.internal.Factory;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;

/**
 * Every get() builds a new PushNewsListRepository from both providers, read at that moment. No instance
 * is kept.
 */
public final class RepositoryFactory2 implements Factory<PushNewsListRepository> {
    public final Provider<PushNewsListDataSource> sourceProvider;
    public final Provider<GenericCardRepositoryHelper> helperProvider;

    public RepositoryFactory2(Provider<PushNewsListDataSource> sourceProvider, Provider<GenericCardRepositoryHelper> helperProvider) {
        this.sourceProvider = sourceProvider;
        this.helperProvider = helperProvider;
    }

    public static RepositoryFactory2 create(Provider<PushNewsListDataSource> sourceProvider, Provider<GenericCardRepositoryHelper> helperProvider) {
        return new RepositoryFactory2(sourceProvider, helperProvider);
    }


    /**
     * Calls get() on each provider once, source first, and passes both results to the repository
     * constructor. Whether those results are shared or fresh depends on how each provider is
     * bound.
     */
    public static PushNewsListRepository newInstance(Provider<PushNewsListDataSource> sourceProvider, Provider<GenericCardRepositoryHelper> helperProvider) {
        return new PushNewsListRepository(sourceProvider.get(), helperProvider.get());
    }

    @Override
    public PushNewsListRepository get() {
        // Delegates to newInstance with the stored providers, so the static and instance paths
        // build the same way.
        return newInstance(sourceProvider, helperProvider);
    }
}
