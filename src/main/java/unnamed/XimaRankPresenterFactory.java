/*
 * Dagger factory that builds a new XimaRankPresenter on every get call from three providers: the
 * refresh presenter, the Integer position and the String channel id. create only stores the
 * providers; nothing is resolved until get goes through newInstance, so each presenter receives
 * values fetched at that moment and no instance is cached here.
 */
package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankRefreshPresenter;
import javax.inject.Provider;

public final class XimaRankPresenterFactory implements Factory<XimaRankPresenter> {
    public final Provider<XimaRankRefreshPresenter> refreshPresenterProvider;
    public final Provider<Integer> positionProvider;
    public final Provider<String> channelIdProvider;

    public XimaRankPresenterFactory(Provider<XimaRankRefreshPresenter> refreshPresenterProvider, Provider<Integer> positionProvider, Provider<String> channelIdProvider) {
        this.refreshPresenterProvider = refreshPresenterProvider;
        this.positionProvider = positionProvider;
        this.channelIdProvider = channelIdProvider;
    }

    public static XimaRankPresenterFactory create(
            Provider<XimaRankRefreshPresenter> refreshPresenterProvider,
            Provider<Integer> positionProvider,
            Provider<String> channelIdProvider) {
        return new XimaRankPresenterFactory(refreshPresenterProvider, positionProvider, channelIdProvider);
    }

    public static XimaRankPresenter newInstance(Provider<XimaRankRefreshPresenter> refreshPresenterProvider, Provider<Integer> positionProvider, Provider<String> channelIdProvider) {
        // Providers are resolved in argument order, refresh presenter first, then position, then
        // channel id; if one throws, the later ones are never asked.
        return new XimaRankPresenter(refreshPresenterProvider.get(), positionProvider.get(), channelIdProvider.get());
    }

    @Override
    public XimaRankPresenter get() {
        return newInstance(refreshPresenterProvider, positionProvider, channelIdProvider);
    }
}
