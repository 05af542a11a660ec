/*
 * Dependency-injection factory that builds a push history presenter from three providers: two use
 * cases and a refresh presenter. The providers are stored at construction, and each get() call
 * pulls a value from every provider and passes them to the presenter constructor in a fixed order.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryPresenter;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.presentation.PushHistoryRefreshPresenter;
import javax.inject.Provider;

public final class PushHistoryPresenterFactory implements Factory<PushHistoryPresenter> {
  public final Provider<IncreaseRefCountUseCase> repositoryProvider;

  public final Provider<DecreaseRefCountUseCase> userRepositoryProvider;

  public final Provider<PushHistoryRefreshPresenter> refreshPresenterProvider;

  public PushHistoryPresenterFactory(
      Provider<IncreaseRefCountUseCase> repositoryProvider,
      Provider<DecreaseRefCountUseCase> userRepositoryProvider,
      Provider<PushHistoryRefreshPresenter> refreshPresenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  /**
   * Returns a new factory around the same three providers, with no other work.
   */
  public static PushHistoryPresenterFactory create(
      Provider<IncreaseRefCountUseCase> repositoryProvider,
      Provider<DecreaseRefCountUseCase> userRepositoryProvider,
      Provider<PushHistoryRefreshPresenter> refreshPresenterProvider) {
    return new PushHistoryPresenterFactory(
        repositoryProvider,
        userRepositoryProvider,
        refreshPresenterProvider);
  }

  /**
   * Builds a presenter without a factory instance; each call asks every provider again, so what it
   * receives depends on each provider's own scoping.
   */
  public static PushHistoryPresenter newInstance(
      Provider<IncreaseRefCountUseCase> repositoryProvider,
      Provider<DecreaseRefCountUseCase> userRepositoryProvider,
      Provider<PushHistoryRefreshPresenter> refreshPresenterProvider) {
    return new PushHistoryPresenter(
        repositoryProvider.get(), userRepositoryProvider.get(), refreshPresenterProvider.get());
  }

  @Override
  public PushHistoryPresenter get() {
    // Delegates to newInstance with the stored providers in the same order.
    return newInstance(repositoryProvider, userRepositoryProvider, refreshPresenterProvider);
  }
}
