/*
 * Dagger factory for XimaCategoryAllPresenter. get calls providePresenter, which takes a refresh
 * presenter from the stored provider and passes it to a new presenter. Nothing is cached here, so
 * each get builds a new presenter. Whether the refresh presenter is shared depends on how the
 * provider itself is scoped.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllRefreshPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class XimaCategoryAllPresenterFactory
    implements Factory<XimaCategoryAllPresenter> {
  public final Provider<XimaCategoryAllRefreshPresenter> refreshPresenterProvider;

  public XimaCategoryAllPresenterFactory(
      Provider<XimaCategoryAllRefreshPresenter> refreshPresenterProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  @Override
  public XimaCategoryAllPresenter get() {
    return providePresenter(refreshPresenterProvider);
  }

  public static XimaCategoryAllPresenterFactory create(
      Provider<XimaCategoryAllRefreshPresenter> refreshPresenterProvider) {
    return new XimaCategoryAllPresenterFactory(refreshPresenterProvider);
  }

  /**
   * This static method can be called directly with any provider, without creating a factory
   * instance.
   */
  public static XimaCategoryAllPresenter providePresenter(Provider<XimaCategoryAllRefreshPresenter> refreshPresenterProvider) {
    return new XimaCategoryAllPresenter(refreshPresenterProvider.get());
  }
}
