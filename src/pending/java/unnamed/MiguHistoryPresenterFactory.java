/*
 * Lets dependency injection supply MiguHistoryRefreshPresenter instances. create or the
 * constructor stores three providers, and get hands them to the static newInstance, which resolves
 * them and calls the presenter constructor.
 */
package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.presentation.MiguHistoryRefreshPresenter;
import javax.inject.Provider;

/**
 * Each get() builds a new MiguHistoryRefreshPresenter from one value of each provider. Arguments
 * are passed in the order contact, list presenter, source, and that order must match the
 * presenter's constructor.
 */
public final class MiguHistoryPresenterFactory implements Factory<MiguHistoryRefreshPresenter> {
    /**
     * The providers are kept unresolved, so nothing is fetched until get runs, and each get asks
     * every provider again.
     */
    public final Provider<MiguHistoryContact> historyContactProvider;
    public final Provider<CardRefreshPresenter2> listPresenterProvider;
    public final Provider<MiguHistorySource> historyProvider;

    public MiguHistoryPresenterFactory(Provider<MiguHistoryContact> historyContactProvider, Provider<CardRefreshPresenter2> listPresenterProvider, Provider<MiguHistorySource> historyProvider) {
        this.historyContactProvider = historyContactProvider;
        this.listPresenterProvider = listPresenterProvider;
        this.historyProvider = historyProvider;
    }

    @Override
    public MiguHistoryRefreshPresenter get() {
        // The providers themselves are passed, not their values, so all resolution happens in
        // newInstance.
        return newInstance(historyContactProvider, listPresenterProvider, historyProvider);
    }

    /**
     * Same result as calling the constructor directly.
     */
    public static MiguHistoryPresenterFactory create(Provider<MiguHistoryContact> historyContactProvider, Provider<CardRefreshPresenter2> listPresenterProvider, Provider<MiguHistorySource> historyProvider) {
        return new MiguHistoryPresenterFactory(historyContactProvider, listPresenterProvider, historyProvider);
    }

    /**
     * Static, so a presenter can be built from three providers without a factory instance. A
     * provider that fails makes this call fail before any presenter exists.
     */
    public static MiguHistoryRefreshPresenter newInstance(Provider<MiguHistoryContact> historyContactProvider, Provider<CardRefreshPresenter2> listPresenterProvider, Provider<MiguHistorySource> historyProvider) {
        return new MiguHistoryRefreshPresenter(historyContactProvider.get(), listPresenterProvider.get(), historyProvider.get());
    }
}
