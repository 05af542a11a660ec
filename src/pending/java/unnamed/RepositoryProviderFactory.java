package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new CardRepository2 on every get(); nothing is cached here.
 */
public final class RepositoryProviderFactory implements Factory<CardRepository2> {
    public final Provider<ChannelNewsListRepository2> cardProviderFactory;

    public final Provider<GenericCardRepositoryHelper> helperProvider;

    public RepositoryProviderFactory(Provider<ChannelNewsListRepository2> cardProviderFactory, Provider<GenericCardRepositoryHelper> helperProvider) {
        this.cardProviderFactory = cardProviderFactory;
        this.helperProvider = helperProvider;
    }

    @Override
    public CardRepository2 get() {
        return provideInstance(cardProviderFactory, helperProvider);
    }

    /**
     * Both providers are resolved on each call, so any sharing of instances depends on those
     * providers.
     */
    public static CardRepository2 provideInstance(Provider<ChannelNewsListRepository2> cardProviderFactory, Provider<GenericCardRepositoryHelper> helperProvider) {
        return new CardRepository2(cardProviderFactory.get(), helperProvider.get());
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static RepositoryProviderFactory create(Provider<ChannelNewsListRepository2> cardProviderFactory, Provider<GenericCardRepositoryHelper> helperProvider) {
        return new RepositoryProviderFactory(cardProviderFactory, helperProvider);
    }
}
