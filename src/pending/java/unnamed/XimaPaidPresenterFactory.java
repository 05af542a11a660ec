package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidRefreshPresenter;

/**
 * Builds a new presenter on every get(), each with a fresh refresh presenter taken from the
 * provider.
 */
public final class XimaPaidPresenterFactory implements Provider2<XimaPaidPresenter> {
  
  public final InstanceProvider<XimaPaidRefreshPresenter> refreshPresenterProvider;
  
  public XimaPaidPresenterFactory(
      InstanceProvider<XimaPaidRefreshPresenter> refreshPresenterProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
  }
  
  @Override
  public XimaPaidPresenter get() {
    return newInstance(refreshPresenterProvider);
  }
  
  public static XimaPaidPresenterFactory create(
      InstanceProvider<XimaPaidRefreshPresenter> refreshPresenterProvider) {
    return new XimaPaidPresenterFactory(refreshPresenterProvider);
  }

  public static XimaPaidPresenter newInstance(
      InstanceProvider<XimaPaidRefreshPresenter> refreshPresenterProvider) {
    // The provider is queried at construction time, not when the presenter first uses it.
    return new XimaPaidPresenter(refreshPresenterProvider.get());
  }
}
