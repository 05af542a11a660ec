/*
 * Builds TalkFeedLoadMoreUseCase instances for Dagger from four providers: a TalkFeedRepository,
 * two Schedulers and a set of TalkFeedResponse transformers. Construction happens in two steps
 * inside provideInstance. The constructor takes the repository and both schedulers, and then the
 * members injector hands the transformer set to setTransformers. get() creates a fresh use case on
 * each call, while create() only wraps the providers in a new factory.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.talk.data.TalkFeedRepository;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.bean.TalkFeedResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class TalkFeedLoadMoreUseCase_Factory implements Factory<TalkFeedLoadMoreUseCase> {
  public final Provider<TalkFeedRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  /**
   * The second Scheduler, passed as the constructor's third argument. Both Scheduler providers
   * have the same type, so only their position tells them apart.
   */
  public final Provider<Scheduler> postThreadSchedulerProvider;

  public final Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> observableTransformersProvider;

  public TalkFeedLoadMoreUseCase_Factory(Provider<TalkFeedRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public TalkFeedLoadMoreUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static TalkFeedLoadMoreUseCase provideInstance(
      Provider<TalkFeedRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> observableTransformersProvider) {
    // Each provider's get() runs here once per use case, in the order repository, thread
    // scheduler, post-thread scheduler.
    TalkFeedLoadMoreUseCase instance = new TalkFeedLoadMoreUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // The transformer set is set only after construction, so nothing run inside the constructor
    // can see it; any setup that needs the set has to wait for setTransformers.
    TalkFeedLoadMoreUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static TalkFeedLoadMoreUseCase_Factory create(
      Provider<TalkFeedRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<TalkFeedResponse, TalkFeedResponse>>> observableTransformersProvider) {
    return new TalkFeedLoadMoreUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
