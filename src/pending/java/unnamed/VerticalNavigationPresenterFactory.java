package unnamed;

import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationData;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationPresenter;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationRefreshPresenter;

/**
 * Nothing is cached: every get() builds a new presenter.
 */
public final class VerticalNavigationPresenterFactory implements Provider2<VerticalNavigationPresenter> {
  public final InstanceProvider<VerticalNavigationData> dataProvider;

  public final InstanceProvider<VerticalNavigationRefreshPresenter> presenterProvider;

  public VerticalNavigationPresenterFactory(InstanceProvider<VerticalNavigationData> dataProvider,
      InstanceProvider<VerticalNavigationRefreshPresenter> presenterProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VerticalNavigationPresenter get() {
    return providePresenter(dataProvider, presenterProvider);
  }

  public static VerticalNavigationPresenterFactory create(
      InstanceProvider<VerticalNavigationData> dataProvider,
      InstanceProvider<VerticalNavigationRefreshPresenter> presenterProvider) {
    return new VerticalNavigationPresenterFactory(dataProvider, presenterProvider);
  }

  /**
   * Static so callers can build a presenter without a factory instance.
   */
  public static VerticalNavigationPresenter providePresenter(
      InstanceProvider<VerticalNavigationData> dataProvider,
      InstanceProvider<VerticalNavigationRefreshPresenter> presenterProvider) {
    // The data is obtained before the refresh presenter, and both providers are queried again on
    // each call.
    return new VerticalNavigationPresenter(dataProvider.get(), presenterProvider.get());
  }
}
