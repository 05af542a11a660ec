/*
 * Dagger-style factory that produces a vine presenter by resolving five providers and handing
 * their values to VinePresenterModule2.providePresenter. get delegates to the static
 * provideInstance, which reads each provider once per call in field order, so each get may receive
 * fresh use-case instances depending on how the providers are scoped. The result passes through
 * NullChecks.checkNotNullWithMessage with a message stating that a non-@Nullable @Provides method
 * cannot return null.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import javax.inject.Provider;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract$Presenter;

public final class VinePresenterFactory4 implements Factory2<VineContract$Presenter> {
  /**
   * Module whose providePresenter builds the presenter; the same module is used by every get call.
   */
  public final VinePresenterModule2 module;

  public final Provider<RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>>> repositoryUseCaseProvider;
  public final Provider<LoadMoreUseCase<Card, VineDataSource, RefreshResponse<Card>>> useCaseProvider;
  /**
   * Field names do not match their types: requestProvider supplies the increase use case,
   * repositoryProvider the decrease use case and trackingProvider the card-list use case.
   */
  public final Provider<IncreaseRefCountUseCase> requestProvider;
  public final Provider<DecreaseRefCountUseCase> repositoryProvider;
  public final Provider<CardListUseCase> trackingProvider;

  public VinePresenterFactory4(VinePresenterModule2 module, Provider<RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>>> repositoryUseCaseProvider, Provider<LoadMoreUseCase<Card, VineDataSource, RefreshResponse<Card>>> useCaseProvider, Provider<IncreaseRefCountUseCase> requestProvider, Provider<DecreaseRefCountUseCase> repositoryProvider, Provider<CardListUseCase> trackingProvider) {
    this.module = module;
    this.repositoryUseCaseProvider = repositoryUseCaseProvider;
    this.useCaseProvider = useCaseProvider;
    this.requestProvider = requestProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public VineContract$Presenter get() {
    return provideInstance(module, repositoryUseCaseProvider, useCaseProvider, requestProvider, repositoryProvider, trackingProvider);
  }

  public static VineContract$Presenter provideInstance(VinePresenterModule2 module, Provider<RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>>> repositoryUseCaseProvider, Provider<LoadMoreUseCase<Card, VineDataSource, RefreshResponse<Card>>> useCaseProvider, Provider<IncreaseRefCountUseCase> requestProvider, Provider<DecreaseRefCountUseCase> repositoryProvider, Provider<CardListUseCase> trackingProvider) {
    // Provider order here sets the argument order for providePresenter: repository use case,
    // load-more use case, increase, decrease, then card-list.
    return proxyProvideVinePresenter(module, repositoryUseCaseProvider.get(), useCaseProvider.get(), requestProvider.get(), repositoryProvider.get(), trackingProvider.get());
  }

  /**
   * Only wraps the given module and providers; nothing is resolved until get is called.
   */
  public static VinePresenterFactory4 create(VinePresenterModule2 module, Provider<RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>>> repositoryUseCaseProvider, Provider<LoadMoreUseCase<Card, VineDataSource, RefreshResponse<Card>>> useCaseProvider, Provider<IncreaseRefCountUseCase> requestProvider, Provider<DecreaseRefCountUseCase> repositoryProvider, Provider<CardListUseCase> trackingProvider) {
    return new VinePresenterFactory4(module, repositoryUseCaseProvider, useCaseProvider, requestProvider, repositoryProvider, trackingProvider);
  }

  /**
   * Takes already-resolved values, so it can be called without any providers.
   */
  public static VineContract$Presenter proxyProvideVinePresenter(VinePresenterModule2 instance, RepositoryUseCase2<Card, VineDataSource, RefreshResponse<Card>> repositoryUseCase, LoadMoreUseCase<Card, VineDataSource, RefreshResponse<Card>> useCase, IncreaseRefCountUseCase request, DecreaseRefCountUseCase repository, CardListUseCase tracking) {
    return NullChecks.checkNotNullWithMessage(instance.providePresenter(repositoryUseCase, useCase, request, repository, tracking), "Cannot return null from a non-@Nullable @Provides method");
  }
}
