/*
 * Supplies the refresh use case, typed on Card, NormalChannelRequest and ChannelResponse, for the
 * vine channel graph. The container obtains the factory once through create. On each get, it
 * resolves the channel repository and both schedulers and lets
 * VineChannelModule.provideRefreshUseCase assemble the result. Every call yields whatever the
 * module builds from freshly resolved inputs.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.thor.domain.RefreshUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VineChannelModule_ProvideRefreshUseCaseFactory implements Factory<RefreshUseCase<Card, NormalChannelRequest, ChannelResponse>> {
  public final VineChannelModule module;

  public final Provider<NormalChannelRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineChannelModule_ProvideRefreshUseCaseFactory(VineChannelModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RefreshUseCase<Card, NormalChannelRequest, ChannelResponse> get() {
    // Because the providers are re-read here on every call, two gets may return distinct use cases
    // unless the module or the bound scopes arrange sharing.
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, NormalChannelRequest, ChannelResponse> provideInstance(
      VineChannelModule module, Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // The two schedulers share the type Scheduler, so only their position keeps the IO one first
    // and the UI one second in the module call.
    return proxyProvideRefreshUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static VineChannelModule_ProvideRefreshUseCaseFactory create(VineChannelModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Holds references only; construction does not touch any provider.
    return new VineChannelModule_ProvideRefreshUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RefreshUseCase<Card, NormalChannelRequest, ChannelResponse> proxyProvideRefreshUseCase(
      VineChannelModule instance, NormalChannelRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // Throws a NullPointerException with the quoted message if the module's provideRefreshUseCase
    // returns null.
    return Preconditions.checkNotNull(instance.provideRefreshUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
