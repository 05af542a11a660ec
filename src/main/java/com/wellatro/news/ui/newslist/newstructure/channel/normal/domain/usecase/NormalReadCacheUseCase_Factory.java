/*
 * Builds NormalReadCacheUseCase objects in two steps: the constructor takes a
 * NormalChannelRepository plus two Schedulers, then the set of ReadCacheResponse<Card>
 * transformers is added through NormalReadCacheUseCase_MembersInjector. Each dependency has its
 * own Provider, read afresh on each build. The create method wraps the four providers, get
 * delegates to provideInstance, and newNormalReadCacheUseCase builds an instance without the
 * transformer step.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class NormalReadCacheUseCase_Factory implements Factory<NormalReadCacheUseCase> {
  private final Provider<NormalChannelRepository> repositoryProvider;

  /**
   * Same type as the next field, so the only thing telling the two schedulers apart is their order
   * in the constructor call; swapping them would swap the threads without any error.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider;

  public NormalReadCacheUseCase_Factory(
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public NormalReadCacheUseCase get() {
    // No caching here: each get yields a new use case, since provideInstance always constructs
    // one.
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static NormalReadCacheUseCase provideInstance(
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    // Construction comes first and the transformer set is injected afterwards, so the constructor
    // body cannot see the set yet.
    NormalReadCacheUseCase instance = new NormalReadCacheUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    NormalReadCacheUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * Just stores the providers; none is read until get runs.
   */
  public static NormalReadCacheUseCase_Factory create(
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    return new NormalReadCacheUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  /**
   * Leaves the transformer set unset; callers must follow up with
   * NormalReadCacheUseCase_MembersInjector.injectSetTransformers to get the same result as
   * provideInstance.
   */
  public static NormalReadCacheUseCase newNormalReadCacheUseCase(
      NormalChannelRepository repository, Scheduler threadScheduler,
      Scheduler postThreadScheduler) {
    return new NormalReadCacheUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
