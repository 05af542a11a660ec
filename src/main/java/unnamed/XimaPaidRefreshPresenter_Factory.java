/*
 * Dagger factory that builds the paid-refresh presenter from a use case obtained through the
 * provider.
 */
package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.domain.XimaPaidRefreshUseCase;
import javax.inject.Provider;

public final class XimaPaidRefreshPresenter_Factory implements Factory<XimaPaidRefreshPresenter> {
  /**
   * Despite its name, this provider supplies the use case, not the presenter.
   */
  public final Provider<XimaPaidRefreshUseCase> presenterProvider;

  public XimaPaidRefreshPresenter_Factory(Provider<XimaPaidRefreshUseCase> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static XimaPaidRefreshPresenter_Factory create(
      Provider<XimaPaidRefreshUseCase> presenterProvider) {
    return new XimaPaidRefreshPresenter_Factory(presenterProvider);
  }

  public static XimaPaidRefreshPresenter newInstance(
      Provider<XimaPaidRefreshUseCase> presenterProvider) {
    // Each call asks the provider for a use case and constructs a new presenter, so get() returns
    // a fresh instance every time.
    return new XimaPaidRefreshPresenter(presenterProvider.get());
  }

  @Override
  public XimaPaidRefreshPresenter get() {
    return newInstance(presenterProvider);
  }
}
