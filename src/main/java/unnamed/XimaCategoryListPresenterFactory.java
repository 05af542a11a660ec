/*
 * Dagger factory that builds an XimaCategoryListPresenter from two providers, one for the refresh
 * presenter and one for the category string.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class XimaCategoryListPresenterFactory implements Factory<XimaCategoryListPresenter> {
  public final Provider<XimaCategoryListRefreshPresenter> refreshPresenterProvider;
  public final Provider<String> categoryProvider;

  public XimaCategoryListPresenterFactory(
      Provider<XimaCategoryListRefreshPresenter> refreshPresenterProvider,
      Provider<String> categoryProvider) {
    this.refreshPresenterProvider = refreshPresenterProvider;
    this.categoryProvider = categoryProvider;
  }

  @Override
  public XimaCategoryListPresenter get() {
    // Each get() goes through newInstance, so every call constructs a separate presenter object.
    return newInstance(refreshPresenterProvider, categoryProvider);
  }

  public static XimaCategoryListPresenterFactory create(
      Provider<XimaCategoryListRefreshPresenter> refreshPresenterProvider,
      Provider<String> categoryProvider) {
    return new XimaCategoryListPresenterFactory(refreshPresenterProvider, categoryProvider);
  }

  public static XimaCategoryListPresenter newInstance(
      Provider<XimaCategoryListRefreshPresenter> refreshPresenterProvider,
      Provider<String> categoryProvider) {
    // Both providers are resolved here at construction time, refresh presenter first, so the
    // presenter receives plain values rather than providers.
    return new XimaCategoryListPresenter(refreshPresenterProvider.get(), categoryProvider.get());
  }
}
