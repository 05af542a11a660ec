/*
 * Dagger factory that builds a VineContract$Presenter from a VineContractModule and five
 * dependency providers. On each call, get resolves every provider in declared order and passes the
 * instances to the module's providePresenter, then null-checks the result. Nothing is cached, so
 * every get asks the module again and calls each provider's get again.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract$Presenter;

public final class VinePresenterFactory2 implements Factory<VineContract$Presenter> {
  public final VineContractModule module;

  public final Provider<RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>>> feedInteractorProvider;

  /**
   * Has the same type arguments as feedInteractorProvider but the LoadMoreUseCase type; the module
   * receives both side by side.
   */
  public final Provider<LoadMoreUseCase<Card, VineDataSource, RefreshResponse<Card>>> favoriteInteractorProvider;

  public final Provider<IncreaseRefCountUseCase> trackerProvider;

  public final Provider<DecreaseRefCountUseCase> statsTrackerProvider;

  public final Provider<CardListUseCase> favoriteStoreProvider;

  /**
   * Only stores the module and the providers. None is resolved until get, so building the factory
   * builds no dependency.
   */
  public VinePresenterFactory2(
      VineContractModule module,
      Provider<RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>>> feedInteractorProvider,
      Provider<LoadMoreUseCase<Card, VineDataSource, RefreshResponse<Card>>> favoriteInteractorProvider,
      Provider<IncreaseRefCountUseCase> trackerProvider,
      Provider<DecreaseRefCountUseCase> statsTrackerProvider,
      Provider<CardListUseCase> favoriteStoreProvider) {
    this.module = module;
    this.feedInteractorProvider = feedInteractorProvider;
    this.favoriteInteractorProvider = favoriteInteractorProvider;
    this.trackerProvider = trackerProvider;
    this.statsTrackerProvider = statsTrackerProvider;
    this.favoriteStoreProvider = favoriteStoreProvider;
  }

  @Override
  public VineContract$Presenter get() {
    // Follows the same path as the static proxyPresenter, so both give identical results for the
    // same module and providers.
    return proxyPresenter(module, feedInteractorProvider, favoriteInteractorProvider, trackerProvider, statsTrackerProvider, favoriteStoreProvider);
  }

  public static VinePresenterFactory2 create(
      VineContractModule module,
      Provider<RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>>> feedInteractorProvider,
      Provider<LoadMoreUseCase<Card, VineDataSource, RefreshResponse<Card>>> favoriteInteractorProvider,
      Provider<IncreaseRefCountUseCase> trackerProvider,
      Provider<DecreaseRefCountUseCase> statsTrackerProvider,
      Provider<CardListUseCase> favoriteStoreProvider) {
    // Equivalent to the constructor. No argument is null-checked here, so a null provider only
    // fails when get runs.
    return new VinePresenterFactory2(module, feedInteractorProvider, favoriteInteractorProvider, trackerProvider, statsTrackerProvider, favoriteStoreProvider);
  }

  public static VineContract$Presenter proxyPresenter(
      VineContractModule instance,
      Provider<RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>>> feedInteractorProvider,
      Provider<LoadMoreUseCase<Card, VineDataSource, RefreshResponse<Card>>> favoriteInteractorProvider,
      Provider<IncreaseRefCountUseCase> trackerProvider,
      Provider<DecreaseRefCountUseCase> statsTrackerProvider,
      Provider<CardListUseCase> favoriteStoreProvider) {
    // Arguments are resolved left to right, from feedInteractorProvider to favoriteStoreProvider.
    // A provider that throws stops the later ones from being resolved.
    return providePresenter(instance, feedInteractorProvider.get(), favoriteInteractorProvider.get(), trackerProvider.get(), statsTrackerProvider.get(), favoriteStoreProvider.get());
  }

  public static VineContract$Presenter providePresenter(
      VineContractModule instance,
      RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>> feedInteractor,
      LoadMoreUseCase<Card, VineDataSource, RefreshResponse<Card>> favoriteInteractor,
      IncreaseRefCountUseCase tracker,
      DecreaseRefCountUseCase statsTracker,
      CardListUseCase favoriteStore) {
    // A null presenter from the module becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providePresenter(feedInteractor, favoriteInteractor, tracker, statsTracker, favoriteStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
