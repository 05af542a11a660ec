/*
 * Dagger factory for XimaRefreshPresenter. It holds four providers and, on each get(), draws one
 * value from each, in constructor order, to build a new presenter. The static newInstance takes
 * the same providers, so it can be used without a factory instance.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.XimaRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class XimaRefreshPresenterFactory implements Factory<XimaRefreshPresenter> {
    /**
     * Each provider is kept rather than resolved once, so every get() can receive new dependencies
     * unless a provider caches its value.
     */
    public final Provider<TrackRefreshPresenter> trackRefreshPresenterProvider;
    public final Provider<FeedRepository> feedRepositoryProvider;
    public final Provider<TrackDataSource> trackDataSourceProvider;
    public final Provider<TrackListViewModel> trackListViewModelProvider;

    public XimaRefreshPresenterFactory(Provider<TrackRefreshPresenter> provider, Provider<FeedRepository> provider2, Provider<TrackDataSource> provider3, Provider<TrackListViewModel> provider4) {
        this.trackRefreshPresenterProvider = provider;
        this.feedRepositoryProvider = provider2;
        this.trackDataSourceProvider = provider3;
        this.trackListViewModelProvider = provider4;
    }

    public static XimaRefreshPresenterFactory create(Provider<TrackRefreshPresenter> provider, Provider<FeedRepository> provider2, Provider<TrackDataSource> provider3, Provider<TrackListViewModel> provider4) {
        return new XimaRefreshPresenterFactory(provider, provider2, provider3, provider4);
    }

    public static XimaRefreshPresenter newInstance(Provider<TrackRefreshPresenter> provider, Provider<FeedRepository> provider2, Provider<TrackDataSource> provider3, Provider<TrackListViewModel> provider4) {
        // Each call builds a separate presenter; this factory does no scoping or caching.
        return new XimaRefreshPresenter(provider.get(), provider2.get(), provider3.get(), provider4.get());
    }

    @Override
    public XimaRefreshPresenter get() {
        return newInstance(this.trackRefreshPresenterProvider, this.feedRepositoryProvider, this.trackDataSourceProvider, this.trackListViewModelProvider);
    }
}
