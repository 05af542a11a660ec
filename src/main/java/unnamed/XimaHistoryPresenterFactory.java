/*
 * Dagger factory that builds a new XimaHistoryPresenter on each get call, passing it a refresh
 * presenter taken from the stored provider. create wraps a provider in a factory; newInstance does
 * the construction, and get delegates to it.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryRefreshPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class XimaHistoryPresenterFactory implements Factory<XimaHistoryPresenter> {
    public final Provider<XimaHistoryRefreshPresenter> presenterProvider;

    public XimaHistoryPresenterFactory(Provider<XimaHistoryRefreshPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static XimaHistoryPresenterFactory create(Provider<XimaHistoryRefreshPresenter> presenterProvider) {
        return new XimaHistoryPresenterFactory(presenterProvider);
    }

    public static XimaHistoryPresenter newInstance(Provider<XimaHistoryRefreshPresenter> presenterProvider) {
        // The provider is asked once per presenter, so whether the refresh presenter is shared is
        // up to the provider.
        return new XimaHistoryPresenter(presenterProvider.get());
    }

    @Override
    public XimaHistoryPresenter get() {
        return newInstance(presenterProvider);
    }
}
