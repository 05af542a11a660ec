/*
 * Dagger factory for the reading-history presenter. Each get asks both providers for fresh values
 * and passes them to the presenter's constructor.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ComicReadingHistoryRefreshPresenter_Factory implements Factory<ComicReadingHistoryRefreshPresenter> {
  public final Provider<ComicReadingUseCase> useCaseProvider;

  public final Provider<ComicReadingHistoryRepository> repositoryProvider;

  public ComicReadingHistoryRefreshPresenter_Factory(
      Provider<ComicReadingUseCase> useCaseProvider,
      Provider<ComicReadingHistoryRepository> repositoryProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ComicReadingHistoryRefreshPresenter get() {
    return newInstance(useCaseProvider, repositoryProvider);
  }

  public static ComicReadingHistoryRefreshPresenter_Factory create(
      Provider<ComicReadingUseCase> useCaseProvider,
      Provider<ComicReadingHistoryRepository> repositoryProvider) {
    return new ComicReadingHistoryRefreshPresenter_Factory(useCaseProvider, repositoryProvider);
  }

  /**
   * The use case is passed first and the repository second, matching the constructor's parameter
   * order.
   */
  public static ComicReadingHistoryRefreshPresenter newInstance(
      Provider<ComicReadingUseCase> useCaseProvider,
      Provider<ComicReadingHistoryRepository> repositoryProvider) {
    return new ComicReadingHistoryRefreshPresenter(
        useCaseProvider.get(),
        repositoryProvider.get());
  }
}
