/*
 * Creates a VideoLiveCardRepository2 from a GenericCardRepositoryHelper provider and a
 * VideoCollectionRepository provider. Each get() reads both providers once and passes the results
 * to the constructor, helper first. Nothing is cached here, so whether the helper or data source
 * is reused depends on the providers.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CardRepositoryFactory4 implements Factory<VideoLiveCardRepository2> {
    public final Provider<GenericCardRepositoryHelper> helperProvider;
    public final Provider<VideoCollectionRepository> dataSourceProvider;

    public CardRepositoryFactory4(Provider<GenericCardRepositoryHelper> helperProvider, Provider<VideoCollectionRepository> dataSourceProvider) {
        this.helperProvider = helperProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static CardRepositoryFactory4 create(Provider<GenericCardRepositoryHelper> helperProvider, Provider<VideoCollectionRepository> dataSourceProvider) {
        return new CardRepositoryFactory4(helperProvider, dataSourceProvider);
    }

    public static VideoLiveCardRepository2 newInstance(Provider<GenericCardRepositoryHelper> helperProvider, Provider<VideoCollectionRepository> dataSourceProvider) {
        // Provider order matters only if the providers have side effects; the helper is always
        // read before the data source.
        return new VideoLiveCardRepository2(helperProvider.get(), dataSourceProvider.get());
    }

    @Override
    public VideoLiveCardRepository2 get() {
        return newInstance(this.helperProvider, this.dataSourceProvider);
    }
}
