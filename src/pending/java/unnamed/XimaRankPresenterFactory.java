package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankRefreshPresenter;

public final class XimaRankPresenterFactory implements qx6<XimaRankPresenter> {
    public final cz6<XimaRankRefreshPresenter> refreshPresenterProvider;
    public final cz6<Integer> positionProvider;
    public final cz6<String> channelIdProvider;

    public XimaRankPresenterFactory(cz6<XimaRankRefreshPresenter> refreshPresenterProvider, cz6<Integer> positionProvider, cz6<String> channelIdProvider) {
        this.refreshPresenterProvider = refreshPresenterProvider;
        this.positionProvider = positionProvider;
        this.channelIdProvider = channelIdProvider;
    }

    public static XimaRankPresenterFactory create(
            cz6<XimaRankRefreshPresenter> refreshPresenterProvider,
            cz6<Integer> positionProvider,
            cz6<String> channelIdProvider) {
        return new XimaRankPresenterFactory(refreshPresenterProvider, positionProvider, channelIdProvider);
    }

    public static XimaRankPresenter newInstance(cz6<XimaRankRefreshPresenter> refreshPresenterProvider, cz6<Integer> positionProvider, cz6<String> channelIdProvider) {
        return new XimaRankPresenter(refreshPresenterProvider.get(), positionProvider.get(), channelIdProvider.get());
    }

    @Override
    public XimaRankPresenter get() {
        return newInstance(refreshPresenterProvider, positionProvider, channelIdProvider);
    }
}
