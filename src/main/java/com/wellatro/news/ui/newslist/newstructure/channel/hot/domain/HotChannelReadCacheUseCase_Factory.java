/*
 * Creates HotChannelReadCacheUseCase objects for Dagger, holding one provider each for the
 * repository, the work scheduler, the post scheduler and a set of transformers over
 * ReadCacheResponse<Card>. get() delegates to provideInstance. That method first calls the
 * three-argument constructor with freshly resolved values, then resolves the transformer set and
 * injects it through HotChannelReadCacheUseCase_MembersInjector. The static create() wraps the
 * four providers in a new factory. newHotChannelReadCacheUseCase constructs an instance from plain
 * values and performs no setter injection.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class HotChannelReadCacheUseCase_Factory implements Factory<HotChannelReadCacheUseCase> {
  /**
   * Kept as a provider so resolution is deferred to each get() call rather than fixed when the
   * factory is built.
   */
  private final Provider<HotChannelRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Element type differs from the load-more and refresh factories: transformers here map
   * ReadCacheResponse<Card> to ReadCacheResponse<Card>.
   */
  private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider;

  public HotChannelReadCacheUseCase_Factory(
      Provider<HotChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public HotChannelReadCacheUseCase get() {
    // Each call produces a separate use case object from this factory's side.
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static HotChannelReadCacheUseCase provideInstance(
      Provider<HotChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    // Constructor dependencies are fetched in argument order, one get() per provider.
    HotChannelReadCacheUseCase instance =
        new HotChannelReadCacheUseCase(
            repositoryProvider.get(),
            threadSchedulerProvider.get(),
            postThreadSchedulerProvider.get());
    // Runs only after the constructor returns, since the setter needs the instance; without it the
    // use case never receives its transformer set.
    HotChannelReadCacheUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  public static HotChannelReadCacheUseCase_Factory create(
      Provider<HotChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    return new HotChannelReadCacheUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static HotChannelReadCacheUseCase newHotChannelReadCacheUseCase(
      HotChannelRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
    // No transformer set is supplied here; code using this path has to call setTransformers itself
    // if one is needed.
    return new HotChannelReadCacheUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
