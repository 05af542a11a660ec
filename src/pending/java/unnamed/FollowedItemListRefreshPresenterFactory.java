/*
 * Dagger factory that builds a FollowedItemListRefreshPresenter from two providers, one for the
 * refresh use case and one for the ChannelView. get() delegates to newInstance, which calls each
 * provider's get() at that moment. So every call yields a new presenter with whatever instances
 * the providers hand out.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation.FollowedItemListRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FollowedItemListRefreshPresenterFactory implements Factory<FollowedItemListRefreshPresenter> {
    public final Provider<LiveCardRefreshUseCase> dataSourceProvider;
    public final Provider<ChannelView> presenterFactory;

    public FollowedItemListRefreshPresenterFactory(Provider<LiveCardRefreshUseCase> dataSourceProvider, Provider<ChannelView> presenterFactory) {
        this.dataSourceProvider = dataSourceProvider;
        this.presenterFactory = presenterFactory;
    }

    @Override
    public FollowedItemListRefreshPresenter get() {
        return newInstance(this.dataSourceProvider, this.presenterFactory);
    }

    public static FollowedItemListRefreshPresenterFactory create(Provider<LiveCardRefreshUseCase> dataSourceProvider, Provider<ChannelView> presenterFactory) {
        return new FollowedItemListRefreshPresenterFactory(dataSourceProvider, presenterFactory);
    }

    /**
     * Can be used without a factory instance; both providers must be non-null because each is
     * dereferenced here.
     */
    public static FollowedItemListRefreshPresenter newInstance(Provider<LiveCardRefreshUseCase> dataSourceProvider, Provider<ChannelView> presenterFactory) {
        return new FollowedItemListRefreshPresenter(dataSourceProvider.get(), presenterFactory.get());
    }
}
