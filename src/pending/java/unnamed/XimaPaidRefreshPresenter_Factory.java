package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidRefreshPresenter;
import javax.inject.Provider;

/**
 * Each get() builds a new XimaPaidRefreshPresenter and calls presenterProvider.get() again, so
 * nothing is cached here.
 */
public final class XimaPaidRefreshPresenter_Factory implements Factory<XimaPaidRefreshPresenter> {
  public final Provider<XimaPaidPresenter2> presenterProvider;

  public XimaPaidRefreshPresenter_Factory(Provider<XimaPaidPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static XimaPaidRefreshPresenter_Factory create(
      Provider<XimaPaidPresenter2> presenterProvider) {
    return new XimaPaidRefreshPresenter_Factory(presenterProvider);
  }

  public static XimaPaidRefreshPresenter newInstance(
      Provider<XimaPaidPresenter2> presenterProvider) {
    return new XimaPaidRefreshPresenter(presenterProvider.get());
  }

  @Override
  public XimaPaidRefreshPresenter get() {
    return newInstance(presenterProvider);
  }
}
