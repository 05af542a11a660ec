/*
 * Produces FmReadCacheUseCase objects from providers of an FmChannelRepository, two Scheduler
 * values, and a set of ObservableTransformer over ReadCacheResponse of Card. get() delegates to
 * provideInstance, which constructs the use case with the repository and both schedulers. It then
 * passes the set to setTransformers through
 * FmReadCacheUseCase_MembersInjector.injectSetTransformers, so injection always follows
 * construction. create() turns the four providers into a factory. newFmReadCacheUseCase constructs
 * an instance without the transformer step.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.data.FmChannelRepository;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class FmReadCacheUseCase_Factory implements Factory<FmReadCacheUseCase> {
  /**
   * Providers are kept instead of values, so every get() asks each one again rather than reusing a
   * value fetched earlier.
   */
  private final Provider<FmChannelRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * The transformers act on ReadCacheResponse of Card, which differs from the element types used
   * by the other use-case factories in this package.
   */
  private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider;

  public FmReadCacheUseCase_Factory(Provider<FmChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public FmReadCacheUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static FmReadCacheUseCase provideInstance(Provider<FmChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    // The second and third arguments share the Scheduler type, so their order alone decides which
    // is the thread scheduler and which the post-thread scheduler.
    FmReadCacheUseCase instance = new FmReadCacheUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Must run on the finished instance after the constructor; dropping it means setTransformers
    // is never called before the use case is returned.
    FmReadCacheUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static FmReadCacheUseCase_Factory create(Provider<FmChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    return new FmReadCacheUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  /**
   * Does only the constructor call, so the caller gets an instance without any transformer set
   * applied and must inject one separately if needed.
   */
  public static FmReadCacheUseCase newFmReadCacheUseCase(FmChannelRepository repository,
      Scheduler threadScheduler, Scheduler postThreadScheduler) {
    return new FmReadCacheUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
