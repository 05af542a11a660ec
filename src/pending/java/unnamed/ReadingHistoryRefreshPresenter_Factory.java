/*
 * Dependency-injection factory that builds a ReadingHistoryRefreshPresenter from a RefreshUseCase
 * provider and a ReadingHistoryStore provider. Each get queries both providers and constructs a
 * new presenter. The static create and newInstance methods expose the same steps without an
 * instance.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.ReadingHistoryRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ReadingHistoryRefreshPresenter_Factory implements Factory<ReadingHistoryRefreshPresenter> {
  public final Provider<RefreshUseCase> viewDataProvider;

  public final Provider<ReadingHistoryStore> historyProvider;

  public ReadingHistoryRefreshPresenter_Factory(Provider<RefreshUseCase> viewDataProvider,
      Provider<ReadingHistoryStore> historyProvider) {
    this.viewDataProvider = viewDataProvider;
    this.historyProvider = historyProvider;
  }

  public static ReadingHistoryRefreshPresenter_Factory create(
      Provider<RefreshUseCase> viewDataProvider, Provider<ReadingHistoryStore> historyProvider) {
    return new ReadingHistoryRefreshPresenter_Factory(viewDataProvider, historyProvider);
  }

  public static ReadingHistoryRefreshPresenter newInstance(Provider<RefreshUseCase> viewDataProvider,
      Provider<ReadingHistoryStore> historyProvider) {
    // The use case is passed first and the store second, in the presenter constructor's order.
    return new ReadingHistoryRefreshPresenter(viewDataProvider.get(), historyProvider.get());
  }

  @Override
  public ReadingHistoryRefreshPresenter get() {
    return newInstance(viewDataProvider, historyProvider);
  }
}
