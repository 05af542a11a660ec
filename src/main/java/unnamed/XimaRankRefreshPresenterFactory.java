/*
 * Dagger factory for XimaRankRefreshPresenter. Each get() builds a new presenter from the current
 * values of the refresh and load-more use-case providers. Whether those use cases are shared or
 * new depends on the providers' bindings, so the factory itself caches nothing. The static
 * provideInstance lets generated code build the presenter without a factory instance.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.domain.XimaRankLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.domain.XimaRankRefreshUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class XimaRankRefreshPresenterFactory implements Factory<XimaRankRefreshPresenter> {

    public final Provider<XimaRankRefreshUseCase> refresherProvider;
    public final Provider<XimaRankLoadMoreUseCase> loaderProvider;

    public XimaRankRefreshPresenterFactory(Provider<XimaRankRefreshUseCase> provider, Provider<XimaRankLoadMoreUseCase> provider2) {
        this.refresherProvider = provider;
        this.loaderProvider = provider2;
    }

    public static XimaRankRefreshPresenterFactory create(Provider<XimaRankRefreshUseCase> provider, Provider<XimaRankLoadMoreUseCase> provider2) {
        return new XimaRankRefreshPresenterFactory(provider, provider2);
    }

    public static XimaRankRefreshPresenter provideInstance(Provider<XimaRankRefreshUseCase> provider, Provider<XimaRankLoadMoreUseCase> provider2) {
        return new XimaRankRefreshPresenter(provider.get(), provider2.get());
    }

    @Override
    public XimaRankRefreshPresenter get() {
        return provideInstance(this.refresherProvider, this.loaderProvider);
    }
}
