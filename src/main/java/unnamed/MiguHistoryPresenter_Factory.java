/*
 * Builds MiguHistoryPresenter instances for dependency injection. The refresh presenter and page
 * id go to the constructor, and the delete-history use case is set afterwards through
 * MiguHistoryPresenterMembersInjector. Each get asks all three providers again, so every call
 * yields a new presenter.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.presentation.MiguHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.presentation.MiguHistoryRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguDeleteHistoryUseCase;

public final class MiguHistoryPresenter_Factory implements Factory<MiguHistoryPresenter> {
    public final Provider<MiguHistoryRefreshPresenter> refreshPresenterProvider;
    public final Provider<String> pageIdProvider;
    /**
     * Supplies the MiguDeleteHistoryUseCase that newInstance injects after construction.
     */
    public final Provider<MiguDeleteHistoryUseCase> analyticsProvider;

    public MiguHistoryPresenter_Factory(Provider<MiguHistoryRefreshPresenter> provider, Provider<String> provider2, Provider<MiguDeleteHistoryUseCase> provider3) {
        this.refreshPresenterProvider = provider;
        this.pageIdProvider = provider2;
        this.analyticsProvider = provider3;
    }

    public static MiguHistoryPresenter_Factory create(Provider<MiguHistoryRefreshPresenter> provider, Provider<String> provider2, Provider<MiguDeleteHistoryUseCase> provider3) {
        return new MiguHistoryPresenter_Factory(provider, provider2, provider3);
    }

    public static MiguHistoryPresenter newInstance(Provider<MiguHistoryRefreshPresenter> provider, Provider<String> provider2, Provider<MiguDeleteHistoryUseCase> provider3) {
        // The presenter has to exist before the use case can be injected into it, so it is built
        // without the use case first.
        MiguHistoryPresenter miguHistoryPresenter = new MiguHistoryPresenter(provider.get(), provider2.get());
        MiguHistoryPresenterMembersInjector.injectMiguDeleteHistoryUseCase(miguHistoryPresenter, provider3.get());
        return miguHistoryPresenter;
    }

    @Override
    public MiguHistoryPresenter get() {
        return newInstance(this.refreshPresenterProvider, this.pageIdProvider, this.analyticsProvider);
    }
}
