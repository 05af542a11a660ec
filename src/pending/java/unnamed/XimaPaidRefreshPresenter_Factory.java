package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidRefreshPresenter;

/**
 * Each get() builds a new XimaPaidRefreshPresenter and calls presenterProvider.get() again, so
 * nothing is cached here.
 */
public final class XimaPaidRefreshPresenter_Factory implements qx6<XimaPaidRefreshPresenter> {
  public final cz6<XimaPaidPresenter2> presenterProvider;

  public XimaPaidRefreshPresenter_Factory(cz6<XimaPaidPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static XimaPaidRefreshPresenter_Factory create(
      cz6<XimaPaidPresenter2> presenterProvider) {
    return new XimaPaidRefreshPresenter_Factory(presenterProvider);
  }

  public static XimaPaidRefreshPresenter newInstance(
      cz6<XimaPaidPresenter2> presenterProvider) {
    return new XimaPaidRefreshPresenter(presenterProvider.get());
  }

  @Override
  public XimaPaidRefreshPresenter get() {
    return newInstance(presenterProvider);
  }
}
