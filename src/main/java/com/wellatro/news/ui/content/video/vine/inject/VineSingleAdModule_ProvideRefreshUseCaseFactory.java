/*
 * Supplies the RefreshUseCase over Card, VineDirectRequest and RefreshResponse that
 * VineSingleAdModule builds from a repository and two schedulers. get passes the stored module and
 * three providers to the static provideInstance. provideInstance resolves the repository, the IO
 * scheduler and the UI scheduler in that order. It then calls proxyProvideRefreshUseCase, which
 * runs the module's provideRefreshUseCase and throws NullPointerException on a null result. This
 * use case is what the presenter factory resolves first when building a presenter.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.data.VineDirectRepository;
import com.wellatro.news.ui.content.video.vine.domain.VineDirectRequest;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineSingleAdModule_ProvideRefreshUseCaseFactory
    implements Factory<RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>> {
  public final VineSingleAdModule module;

  public final Provider<VineDirectRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineSingleAdModule_ProvideRefreshUseCaseFactory(
      VineSingleAdModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> get() {
    // Each call builds a new RefreshUseCase; any sharing comes from the scope of whatever holds
    // this factory, not from this method.
    return provideInstance(
        module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>> provideInstance(
      VineSingleAdModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // The two schedulers are resolved separately because they are distinct bindings, told apart in
    // the module by the @IO and @UI qualifiers.
    return proxyProvideRefreshUseCase(
        module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static VineSingleAdModule_ProvideRefreshUseCaseFactory create(
      VineSingleAdModule module,
      Provider<VineDirectRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineSingleAdModule_ProvideRefreshUseCaseFactory(
        module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, VineDirectRequest, RefreshResponse<Card>>
      proxyProvideRefreshUseCase(
          VineSingleAdModule instance,
          VineDirectRepository repository,
          Scheduler ioScheduler,
          Scheduler uiScheduler) {
    // checkNotNull hands back the module's RefreshUseCase unchanged, or throws
    // NullPointerException with the @Provides message when it is null.
    return Preconditions.checkNotNull(
        instance.provideRefreshUseCase(repository, ioScheduler, uiScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
