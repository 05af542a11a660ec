/*
 * Builds DNRListCacheUseCase objects from four providers. get() delegates to provideInstance.
 * provideInstance first runs the constructor with the repository and both schedulers, then hands
 * the read-cache transformer set to DNRListCacheUseCase_MembersInjector so setTransformers runs on
 * the new object. create() only wraps the providers. None of them is queried until get() or
 * provideInstance runs.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.data.DNRListListRepository;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class DNRListCacheUseCase_Factory implements Factory<DNRListCacheUseCase> {
  public final Provider<DNRListListRepository> repositoryProvider;

  /**
   * Both scheduler providers have the same type and differ only by position, so swapping the
   * constructor arguments would silently swap the IO and UI schedulers.
   */
  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider;

  public DNRListCacheUseCase_Factory(
      Provider<DNRListListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public DNRListCacheUseCase get() {
    // get() caches nothing, so each call yields a new use case and queries every provider again.
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static DNRListCacheUseCase provideInstance(
      Provider<DNRListListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    // The repository and schedulers are taken first because the constructor needs them.
    DNRListCacheUseCase instance = new DNRListCacheUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Transformers are set only after construction, so the superclass constructor cannot rely on
    // them. The object returned is fully injected.
    DNRListCacheUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no provider is called here.
   */
  public static DNRListCacheUseCase_Factory create(
      Provider<DNRListListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    return new DNRListCacheUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
