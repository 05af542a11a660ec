/*
 * Creates TalkFeedRefreshUseCase objects for Dagger from a TalkFeedRepository provider, two
 * Scheduler providers and a provider of a TalkFeedResponse transformer set. provideInstance does
 * the work: it calls the three-argument constructor, then passes the transformer set to
 * setTransformers through the members injector before returning. Nothing is cached, so get()
 * yields a new use case each time, while create() just builds the factory around the providers.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.talk.data.TalkFeedRepository;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class TalkFeedRefreshUseCase_Factory implements Factory<TalkFeedRefreshUseCase> {
  public final Provider<TalkFeedRepository> repositoryProvider;

  /**
   * The Scheduler given as the constructor's second argument. It has the same type as
   * postThreadSchedulerProvider, so swapping the two would still compile.
   */
  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public final Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> observableTransformersProvider;

  public TalkFeedRefreshUseCase_Factory(Provider<TalkFeedRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public TalkFeedRefreshUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static TalkFeedRefreshUseCase provideInstance(
      Provider<TalkFeedRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> observableTransformersProvider) {
    TalkFeedRefreshUseCase instance = new TalkFeedRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // The transformers arrive after the constructor returns, so code run in the constructor cannot
    // see the set; it is installed only by this setter call.
    TalkFeedRefreshUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static TalkFeedRefreshUseCase_Factory create(
      Provider<TalkFeedRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> observableTransformersProvider) {
    return new TalkFeedRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
