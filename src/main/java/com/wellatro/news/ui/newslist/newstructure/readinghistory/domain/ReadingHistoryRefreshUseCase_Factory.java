/*
 * Dagger factory for the refresh use case. An instance is built in two ordered steps: construction
 * with the repository and two schedulers, then the transformer set passed through the members
 * injector's setter. Every call to get runs both steps again and calls each provider anew, so a
 * new use case comes back each time.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.data.ReadingHistoryRepository;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class ReadingHistoryRefreshUseCase_Factory implements Factory<ReadingHistoryRefreshUseCase> {
  public final Provider<ReadingHistoryRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Supplies the transformer set; its get runs once per use case built.
   */
  public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider;

  public ReadingHistoryRefreshUseCase_Factory(
      Provider<ReadingHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public ReadingHistoryRefreshUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static ReadingHistoryRefreshUseCase provideInstance(
      Provider<ReadingHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    // The two schedulers have the same type and differ only by argument position; exchanging
    // threadSchedulerProvider and postThreadSchedulerProvider here would compile and quietly
    // exchange their roles.
    ReadingHistoryRefreshUseCase instance = new ReadingHistoryRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // The set is supplied only once the constructor has finished, so nothing in the constructor
    // can see the transformers.
    ReadingHistoryRefreshUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static ReadingHistoryRefreshUseCase_Factory create(
      Provider<ReadingHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    // Keeps the four providers without calling them; no use case exists until get.
    return new ReadingHistoryRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
