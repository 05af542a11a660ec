/*
 * Dagger factory that builds a TestOppoListPresenter around a RefreshPresenter taken from its
 * provider. create and the constructor only store the provider, and get delegates to newInstance,
 * so each get produces a new presenter.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.test.oppolist.TestOppoListPresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class OppoListPresenterFactory implements Factory<TestOppoListPresenter> {
    public final Provider<RefreshPresenter<Card, DefaultRefreshPresenter, RefreshResponse<Card>>> refreshPresenterProvider;

    public OppoListPresenterFactory(Provider<RefreshPresenter<Card, DefaultRefreshPresenter, RefreshResponse<Card>>> refreshPresenterProvider) {
        this.refreshPresenterProvider = refreshPresenterProvider;
    }

    public static OppoListPresenterFactory create(Provider<RefreshPresenter<Card, DefaultRefreshPresenter, RefreshResponse<Card>>> refreshPresenterProvider) {
        return new OppoListPresenterFactory(refreshPresenterProvider);
    }

    public static TestOppoListPresenter newInstance(Provider<RefreshPresenter<Card, DefaultRefreshPresenter, RefreshResponse<Card>>> refreshPresenterProvider) {
        // The provider is queried once per call, and the raw cast drops the generic arguments
        // before the presenter is passed in.
        return new TestOppoListPresenter((RefreshPresenter) refreshPresenterProvider.get());
    }

    @Override
    public TestOppoListPresenter get() {
        return newInstance(this.refreshPresenterProvider);
    }
}
