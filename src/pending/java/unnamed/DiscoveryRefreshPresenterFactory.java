/*
 * Dagger factory that builds a new DiscoveryRefreshPresenter on each get(), taking one
 * DiscoveryRefreshUseCase and one FeedListUseCase from the providers it holds.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.presentation.DiscoveryRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.DiscoveryRefreshUseCase;

public final class DiscoveryRefreshPresenterFactory implements Factory<DiscoveryRefreshPresenter> {
    public final Provider<DiscoveryRefreshUseCase> firstProvider;
    public final Provider<FeedListUseCase> secondProvider;

    public DiscoveryRefreshPresenterFactory(Provider<DiscoveryRefreshUseCase> firstProvider, Provider<FeedListUseCase> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static DiscoveryRefreshPresenterFactory create(Provider<DiscoveryRefreshUseCase> firstProvider, Provider<FeedListUseCase> secondProvider) {
        return new DiscoveryRefreshPresenterFactory(firstProvider, secondProvider);
    }

    /**
     * Resolves both providers at call time, in argument order, so each presenter gets whatever
     * instances the providers return at that moment. The static form lets callers build a
     * presenter without a factory object.
     */
    public static DiscoveryRefreshPresenter newDiscoveryRefreshPresenter(Provider<DiscoveryRefreshUseCase> firstProvider, Provider<FeedListUseCase> secondProvider) {
        return new DiscoveryRefreshPresenter(firstProvider.get(), secondProvider.get());
    }

    @Override
    public DiscoveryRefreshPresenter get() {
        // Nothing is cached here, so two get() calls give two separate presenters.
        return newDiscoveryRefreshPresenter(firstProvider, secondProvider);
    }
}
