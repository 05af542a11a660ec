/*
 * Dagger-style factory for XimaPaidPresenter. It keeps the refresh-presenter provider given at
 * construction, and each get() builds a new presenter. The static helpers let callers create the
 * factory or build an instance without keeping one.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidRefreshPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class XimaPaidPresenterFactory implements Factory<XimaPaidPresenter> {
  
  public final Provider<XimaPaidRefreshPresenter> refreshPresenterProvider;
  
  public XimaPaidPresenterFactory(
      Provider<XimaPaidRefreshPresenter> refreshPresenterProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
  }
  
  @Override
  public XimaPaidPresenter get() {
    return newInstance(refreshPresenterProvider);
  }
  
  public static XimaPaidPresenterFactory create(
      Provider<XimaPaidRefreshPresenter> refreshPresenterProvider) {
    return new XimaPaidPresenterFactory(refreshPresenterProvider);
  }

  public static XimaPaidPresenter newInstance(
      Provider<XimaPaidRefreshPresenter> refreshPresenterProvider) {
    // The provider is queried on every call, so each presenter receives whatever refresh presenter
    // the provider yields at that moment.
    return new XimaPaidPresenter(refreshPresenterProvider.get());
  }
}
