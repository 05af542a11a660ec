/*
 * Dagger factory for VerticalNavigationPresenter. The constructor and create only store the two
 * providers. Nothing is resolved until get or providePresenter runs, and each of those calls
 * builds a new presenter.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationData;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationPresenter;
import com.wellatro.news.ui.newslist.newstructure.navigation.presentation.VerticalNavigationRefreshPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VerticalNavigationPresenterFactory implements Factory<VerticalNavigationPresenter> {
  public final Provider<VerticalNavigationData> dataProvider;

  public final Provider<VerticalNavigationRefreshPresenter> presenterProvider;

  public VerticalNavigationPresenterFactory(Provider<VerticalNavigationData> dataProvider,
      Provider<VerticalNavigationRefreshPresenter> presenterProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VerticalNavigationPresenter get() {
    return providePresenter(dataProvider, presenterProvider);
  }

  public static VerticalNavigationPresenterFactory create(
      Provider<VerticalNavigationData> dataProvider,
      Provider<VerticalNavigationRefreshPresenter> presenterProvider) {
    return new VerticalNavigationPresenterFactory(dataProvider, presenterProvider);
  }

  /**
   * Static form that needs no factory instance. The data provider is asked before the
   * refresh-presenter provider, and the presenter receives whatever instances those providers
   * return.
   */
  public static VerticalNavigationPresenter providePresenter(
      Provider<VerticalNavigationData> dataProvider,
      Provider<VerticalNavigationRefreshPresenter> presenterProvider) {
    return new VerticalNavigationPresenter(dataProvider.get(), presenterProvider.get());
  }
}
