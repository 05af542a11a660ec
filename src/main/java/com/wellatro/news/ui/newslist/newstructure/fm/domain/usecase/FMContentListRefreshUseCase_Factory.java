/*
 * Builds FMContentListRefreshUseCase objects from a content repository, two schedulers and a set
 * of RefreshResponse transformers. On each get call every provider is read once. The use case is
 * built with the repository and the two schedulers, then setTransformers receives the set, and
 * only then is the instance returned. The static create and provideInstance methods give the same
 * result without an existing factory.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.fm.data.FMContentRepository;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class FMContentListRefreshUseCase_Factory implements Factory<FMContentListRefreshUseCase> {
  public final Provider<FMContentRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Not passed to the constructor; applied afterwards through
   * FMContentListRefreshUseCase_MembersInjector.
   */
  public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider;

  public FMContentListRefreshUseCase_Factory(Provider<FMContentRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public FMContentListRefreshUseCase get() {
    // Routes through the static method, so the factory path and the static path build instances
    // identically.
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static FMContentListRefreshUseCase provideInstance(Provider<FMContentRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    // Constructor order is repository, thread scheduler, post-thread scheduler. Swapping the two
    // scheduler providers would swap the use case's schedulers.
    FMContentListRefreshUseCase instance = new FMContentListRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Setter injection comes second, so the returned instance has already had setTransformers
    // called on it.
    FMContentListRefreshUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static FMContentListRefreshUseCase_Factory create(Provider<FMContentRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    return new FMContentListRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
