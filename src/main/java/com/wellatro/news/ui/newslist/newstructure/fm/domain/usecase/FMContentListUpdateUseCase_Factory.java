/*
 * Builds FMContentListUpdateUseCase objects from a content repository, two schedulers and a set of
 * transformers over UpdateResponse rather than RefreshResponse. Each get call reads every provider
 * once and builds the use case with the repository and both schedulers. It then passes the set to
 * setTransformers and returns the instance. The static create and provideInstance methods give the
 * same wiring without a factory object.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.fm.data.FMContentRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class FMContentListUpdateUseCase_Factory implements Factory<FMContentListUpdateUseCase> {
  public final Provider<FMContentRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * The element type is UpdateResponse, so a RefreshResponse transformer set from the other use
   * cases does not fit here. It is applied after construction.
   */
  public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public FMContentListUpdateUseCase_Factory(Provider<FMContentRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public FMContentListUpdateUseCase get() {
    // Uses the static path, so both entry points set up instances the same way.
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static FMContentListUpdateUseCase provideInstance(Provider<FMContentRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    // The thread scheduler is the second argument and the post-thread scheduler the third;
    // reordering them swaps the schedulers in the use case.
    FMContentListUpdateUseCase instance = new FMContentListUpdateUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Follows construction, so a caller never receives the instance before setTransformers has
    // been called.
    FMContentListUpdateUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static FMContentListUpdateUseCase_Factory create(Provider<FMContentRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new FMContentListUpdateUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
