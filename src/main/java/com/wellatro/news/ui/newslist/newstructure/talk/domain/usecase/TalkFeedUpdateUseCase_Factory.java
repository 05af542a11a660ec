/*
 * Produces TalkFeedUpdateUseCase objects for Dagger. Unlike the load-more and refresh use cases,
 * its transformer set works on UpdateResponse<Card> streams rather than TalkFeedResponse, which
 * matches the type of the set TalkFeedTransformerModule supplies from
 * provideUpdateUseCaseTransformer. provideInstance builds the use case from the repository and the
 * two schedulers and then injects the set. Each get() builds a new use case.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.talk.data.TalkFeedRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class TalkFeedUpdateUseCase_Factory implements Factory<TalkFeedUpdateUseCase> {
  public final Provider<TalkFeedRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * This set type must match the parameter of the use case's setTransformers, with
   * UpdateResponse<Card> in and out; a transformer set over TalkFeedResponse would not fit here.
   */
  public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public TalkFeedUpdateUseCase_Factory(Provider<TalkFeedRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public TalkFeedUpdateUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static TalkFeedUpdateUseCase provideInstance(
      Provider<TalkFeedRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    // Providers are read once per use case. The schedulers go in as the second and third
    // arguments, thread scheduler first, then post-thread scheduler.
    TalkFeedUpdateUseCase instance = new TalkFeedUpdateUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Setter injection follows construction, so the transformer set is absent while the
    // constructor runs.
    TalkFeedUpdateUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static TalkFeedUpdateUseCase_Factory create(
      Provider<TalkFeedRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new TalkFeedUpdateUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
