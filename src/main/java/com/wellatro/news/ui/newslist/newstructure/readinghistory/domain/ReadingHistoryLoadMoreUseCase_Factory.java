/*
 * Dagger factory for the load-more use case. Building takes two steps in a fixed order: the
 * constructor receives the repository and two schedulers, then the set of stream transformers is
 * handed in through the members injector's setter. Each call to get repeats both steps and asks
 * every provider afresh, so it yields a new use case each time.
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

public final class ReadingHistoryLoadMoreUseCase_Factory implements Factory<ReadingHistoryLoadMoreUseCase> {
  public final Provider<ReadingHistoryRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Supplies the transformer set; its get runs once per use case built.
   */
  public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider;

  public ReadingHistoryLoadMoreUseCase_Factory(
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
  public ReadingHistoryLoadMoreUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static ReadingHistoryLoadMoreUseCase provideInstance(
      Provider<ReadingHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    // Both schedulers share one type, so only argument position tells them apart: swapping
    // threadSchedulerProvider and postThreadSchedulerProvider would still compile and silently
    // swap their roles.
    ReadingHistoryLoadMoreUseCase instance = new ReadingHistoryLoadMoreUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // The transformer set arrives after the constructor returns, so the constructor body runs
    // before setTransformers has supplied it.
    ReadingHistoryLoadMoreUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static ReadingHistoryLoadMoreUseCase_Factory create(
      Provider<ReadingHistoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    // Stores the four providers without calling any of them; building waits until get.
    return new ReadingHistoryLoadMoreUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
