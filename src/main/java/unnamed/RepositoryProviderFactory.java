/*
 * Dagger Factory that builds a KeywordChannelRepository from a keyword remote data source and a
 * generic card repository helper, each taken from its own Provider. get delegates to the static
 * provideInstance, and create is a static shortcut for the constructor.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.keyword.data.NewKeywordRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.keyword.data.KeywordChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new KeywordChannelRepository on every get(); nothing is cached here.
 */
public final class RepositoryProviderFactory implements Factory<KeywordChannelRepository> {
    public final Provider<NewKeywordRemoteDataSource> cardProviderFactory;

    public final Provider<GenericCardRepositoryHelper> helperProvider;

    public RepositoryProviderFactory(Provider<NewKeywordRemoteDataSource> cardProviderFactory, Provider<GenericCardRepositoryHelper> helperProvider) {
        this.cardProviderFactory = cardProviderFactory;
        this.helperProvider = helperProvider;
    }

    @Override
    public KeywordChannelRepository get() {
        return provideInstance(cardProviderFactory, helperProvider);
    }

    public static KeywordChannelRepository provideInstance(Provider<NewKeywordRemoteDataSource> cardProviderFactory, Provider<GenericCardRepositoryHelper> helperProvider) {
        // Each call asks both providers again, so whether repositories share these dependencies
        // depends on how those providers are scoped. The data source is fetched before the helper.
        return new KeywordChannelRepository(cardProviderFactory.get(), helperProvider.get());
    }

    public static RepositoryProviderFactory create(Provider<NewKeywordRemoteDataSource> cardProviderFactory, Provider<GenericCardRepositoryHelper> helperProvider) {
        return new RepositoryProviderFactory(cardProviderFactory, helperProvider);
    }
}
