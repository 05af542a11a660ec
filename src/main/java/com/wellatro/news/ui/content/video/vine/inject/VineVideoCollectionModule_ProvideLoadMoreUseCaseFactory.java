package com.wellatro.news.ui.content.video.vine.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.thor.domain.LoadMoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Supplies the load-more use case by delegating to VineVideoCollectionModule.provideLoadMoreUseCase. It
 * keeps providers rather than instances, so every get() resolves the repository and both
 * schedulers again.
 */
public final class VineVideoCollectionModule_ProvideLoadMoreUseCaseFactory implements Factory<LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse>> {
  public final VineVideoCollectionModule module;

  public final Provider<NormalChannelRepository> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public VineVideoCollectionModule_ProvideLoadMoreUseCaseFactory(VineVideoCollectionModule module,
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> get() {
    // Any scoping or reuse of the result has to come from the providers or from whoever holds this
    // factory, because get() itself caches nothing.
    return provideInstance(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> provideInstance(
      VineVideoCollectionModule module, Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Dependencies are fetched in parameter order (repository, IO scheduler, UI scheduler), and
    // that order must match provideLoadMoreUseCase's signature.
    return proxyProvideLoadMoreUseCase(module, repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static VineVideoCollectionModule_ProvideLoadMoreUseCaseFactory create(
      VineVideoCollectionModule module, Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new VineVideoCollectionModule_ProvideLoadMoreUseCaseFactory(module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static LoadMoreUseCase<Card, NormalChannelRequest, ChannelResponse> proxyProvideLoadMoreUseCase(
      VineVideoCollectionModule instance, NormalChannelRepository repository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // If the module method returns null, this throws NullPointerException at once instead of
    // passing null to the injection site.
    return Preconditions.checkNotNull(instance.provideLoadMoreUseCase(repository, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
