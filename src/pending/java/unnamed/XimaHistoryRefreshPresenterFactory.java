/*
 * Dagger factory for XimaHistoryRefreshPresenter. Each get builds a new presenter from one
 * XimaHistoryDataSource and one ContentRepository taken from the providers at that moment. The
 * static create and newInstance expose the same two steps without a held factory instance.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class XimaHistoryRefreshPresenterFactory implements Factory<XimaHistoryRefreshPresenter> {
  private final Provider<XimaHistoryDataSource> dataSourceProvider;

  private final Provider<ContentRepository> cacheProvider;

  public XimaHistoryRefreshPresenterFactory(
      Provider<XimaHistoryDataSource> dataSourceProvider,
      Provider<ContentRepository> cacheProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public XimaHistoryRefreshPresenter get() {
    return newInstance(dataSourceProvider, cacheProvider);
  }

  public static XimaHistoryRefreshPresenterFactory create(
      Provider<XimaHistoryDataSource> dataSourceProvider,
      Provider<ContentRepository> cacheProvider) {
    return new XimaHistoryRefreshPresenterFactory(dataSourceProvider, cacheProvider);
  }

  public static XimaHistoryRefreshPresenter newInstance(
      Provider<XimaHistoryDataSource> dataSourceProvider,
      Provider<ContentRepository> cacheProvider) {
    // The data source goes first and the cache second, matching the presenter's constructor; since
    // the two provider types differ, swapping them would not compile.
    return new XimaHistoryRefreshPresenter(dataSourceProvider.get(), cacheProvider.get());
  }
}
