/*
 * Builds UGCUpdateUseCase instances in two steps. The constructor takes the UGC repository, a work
 * scheduler and a post scheduler, and UGCUpdateUseCase_MembersInjector then sets its transformer
 * set. This set is typed on UpdateResponse<Card> instead of RefreshResponse<Card>, so it cannot be
 * mixed up with the refresh or load-more sets. Each get builds a new instance from fresh provider
 * values. create only wraps the providers.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.ugc.data.UGCListRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class UGCUpdateUseCase_Factory implements Factory<UGCUpdateUseCase> {
  public final Provider<UGCListRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * The UpdateResponse<Card> element type is what keeps the refresh transformers from ever being
   * bound here.
   */
  public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public UGCUpdateUseCase_Factory(
      Provider<UGCListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public UGCUpdateUseCase get() {
    // Routes through the static builder so that both entry points build in the same order.
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static UGCUpdateUseCase provideInstance(
      Provider<UGCListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    // The scheduler arguments share one type, so a swapped order would compile but move work and
    // delivery onto the wrong schedulers.
    UGCUpdateUseCase instance = new UGCUpdateUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Setter injection runs after the constructor returns, and the set is fetched once per built
    // instance.
    UGCUpdateUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static UGCUpdateUseCase_Factory create(
      Provider<UGCListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new UGCUpdateUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
