package unnamed;

import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryRefreshPresenter;
import javax.inject.Provider;

/**
 * get() resolves every provider again, so each call builds a new presenter.
 */
public final class PushHistoryPresenterFactory implements Factory3<PushHistoryPresenter> {
  public final Provider<CacheTransformerProvider> repositoryProvider;

  public final Provider<DataRepository> userRepositoryProvider;

  public final Provider<PushHistoryRefreshPresenter> refreshPresenterProvider;

  public PushHistoryPresenterFactory(
      Provider<CacheTransformerProvider> repositoryProvider,
      Provider<DataRepository> userRepositoryProvider,
      Provider<PushHistoryRefreshPresenter> refreshPresenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  public static PushHistoryPresenterFactory create(
      Provider<CacheTransformerProvider> repositoryProvider,
      Provider<DataRepository> userRepositoryProvider,
      Provider<PushHistoryRefreshPresenter> refreshPresenterProvider) {
    return new PushHistoryPresenterFactory(
        repositoryProvider,
        userRepositoryProvider,
        refreshPresenterProvider);
  }

  /**
   * Callable without a factory instance. Each provider's get() runs once, in repository, user,
   * refresh order.
   */
  public static PushHistoryPresenter newInstance(
      Provider<CacheTransformerProvider> repositoryProvider,
      Provider<DataRepository> userRepositoryProvider,
      Provider<PushHistoryRefreshPresenter> refreshPresenterProvider) {
    return new PushHistoryPresenter(
        repositoryProvider.get(), userRepositoryProvider.get(), refreshPresenterProvider.get());
  }

  @Override
  public PushHistoryPresenter get() {
    return newInstance(repositoryProvider, userRepositoryProvider, refreshPresenterProvider);
  }
}
