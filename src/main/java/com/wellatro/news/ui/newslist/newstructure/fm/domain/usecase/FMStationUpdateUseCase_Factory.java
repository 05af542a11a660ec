/*
 * Builds FMStationUpdateUseCase in two steps. First the constructor gets the repository and two
 * Schedulers from their providers, then
 * FMStationUpdateUseCase_MembersInjector.injectSetTransformers adds the transformer set. get
 * forwards to the static provideInstance, so code that holds the four providers but no factory
 * object builds the use case the same way. create only wraps the providers and builds nothing.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.fm.data.FMStationRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class FMStationUpdateUseCase_Factory implements Factory<FMStationUpdateUseCase> {
  public final Provider<FMStationRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public FMStationUpdateUseCase_Factory(Provider<FMStationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public FMStationUpdateUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static FMStationUpdateUseCase provideInstance(Provider<FMStationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    // The Schedulers are passed in constructor order, thread scheduler first and post-thread
    // scheduler second. Because both providers have the same type, swapping them compiles and
    // silently swaps the schedulers the use case receives.
    FMStationUpdateUseCase instance = new FMStationUpdateUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Injection happens only after the constructor returns, so nothing the constructor does can
    // see the transformer set.
    FMStationUpdateUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    // Each call asks every provider again, so whether two builds share a repository depends on how
    // those providers are scoped.
    return instance;
  }

  public static FMStationUpdateUseCase_Factory create(Provider<FMStationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new FMStationUpdateUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
