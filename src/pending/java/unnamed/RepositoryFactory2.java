package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;

/**
 * Every get() builds a new CardRepository4 from both providers, read at that moment. No instance
 * is kept.
 */
public final class RepositoryFactory2 implements Factory<CardRepository4> {
    public final Provider<CardLocalSource> sourceProvider;
    public final Provider<GenericCardRepositoryHelper> helperProvider;

    public RepositoryFactory2(Provider<CardLocalSource> sourceProvider, Provider<GenericCardRepositoryHelper> helperProvider) {
        this.sourceProvider = sourceProvider;
        this.helperProvider = helperProvider;
    }

    public static RepositoryFactory2 create(Provider<CardLocalSource> sourceProvider, Provider<GenericCardRepositoryHelper> helperProvider) {
        return new RepositoryFactory2(sourceProvider, helperProvider);
    }


    /**
     * Each call reads each provider exactly once.
     */
    public static CardRepository4 newInstance(Provider<CardLocalSource> sourceProvider, Provider<GenericCardRepositoryHelper> helperProvider) {
        return new CardRepository4(sourceProvider.get(), helperProvider.get());
    }

    @Override
    public CardRepository4 get() {
        return newInstance(sourceProvider, helperProvider);
    }
}
