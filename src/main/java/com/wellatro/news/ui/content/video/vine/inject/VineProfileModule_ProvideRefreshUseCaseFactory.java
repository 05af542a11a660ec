/*
 * Supplies the vine profile RefreshUseCase by resolving a VineWrapper, an IO Scheduler and a UI
 * Scheduler and passing them to VineProfileModule.provideRefreshUseCase. A call to get() flows
 * through provideInstance, which resolves the providers left to right, and then
 * proxyProvideRefreshUseCase, which calls the module and rejects null. The wrapper provider may
 * return the wrapper found by utk or a freshly built one, depending on
 * provideVineProfileRepository. No result is stored in this factory.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.data.source.VineWrapper;
import com.wellatro.news.ui.content.video.vine.domain.VineResponse;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineProfileModule_ProvideRefreshUseCaseFactory implements Factory<RefreshUseCase<Card, RefreshRequest, VineResponse>> {
  public final VineProfileModule module;

  public final Provider<VineWrapper> repositoryProvider;

  /**
   * Same type as uiSchedulerProvider, so only argument position keeps the IO and UI schedulers
   * from being swapped.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineProfileModule_ProvideRefreshUseCaseFactory(VineProfileModule module,
      Provider<VineWrapper> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RefreshUseCase<Card, RefreshRequest, VineResponse> get() {
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, RefreshRequest, VineResponse> provideInstance(
      VineProfileModule module, Provider<VineWrapper> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // The wrapper is resolved first, then the IO scheduler, then the UI scheduler; an exception
    // from any one stops the rest.
    return proxyProvideRefreshUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static VineProfileModule_ProvideRefreshUseCaseFactory create(VineProfileModule module,
      Provider<VineWrapper> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VineProfileModule_ProvideRefreshUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, RefreshRequest, VineResponse> proxyProvideRefreshUseCase(
      VineProfileModule instance, VineWrapper repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // A null use case from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRefreshUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
