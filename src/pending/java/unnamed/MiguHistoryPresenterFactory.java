package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.presentation.MiguHistoryRefreshPresenter;

/**
 * Each get() builds a new MiguHistoryRefreshPresenter from one value of each provider. Arguments
 * are passed in the order contact, list presenter, source, and that order must match the
 * presenter's constructor.
 */
public final class MiguHistoryPresenterFactory implements qx6<MiguHistoryRefreshPresenter> {
    public final cz6<MiguHistoryContact> historyContactProvider;
    public final cz6<CardRefreshPresenter2> listPresenterProvider;
    public final cz6<MiguHistorySource> historyProvider;

    public MiguHistoryPresenterFactory(cz6<MiguHistoryContact> historyContactProvider, cz6<CardRefreshPresenter2> listPresenterProvider, cz6<MiguHistorySource> historyProvider) {
        this.historyContactProvider = historyContactProvider;
        this.listPresenterProvider = listPresenterProvider;
        this.historyProvider = historyProvider;
    }

    @Override
    public MiguHistoryRefreshPresenter get() {
        return newInstance(historyContactProvider, listPresenterProvider, historyProvider);
    }

    public static MiguHistoryPresenterFactory create(cz6<MiguHistoryContact> historyContactProvider, cz6<CardRefreshPresenter2> listPresenterProvider, cz6<MiguHistorySource> historyProvider) {
        return new MiguHistoryPresenterFactory(historyContactProvider, listPresenterProvider, historyProvider);
    }

    public static MiguHistoryRefreshPresenter newInstance(cz6<MiguHistoryContact> historyContactProvider, cz6<CardRefreshPresenter2> listPresenterProvider, cz6<MiguHistorySource> historyProvider) {
        return new MiguHistoryRefreshPresenter(historyContactProvider.get(), listPresenterProvider.get(), historyProvider.get());
    }
}
