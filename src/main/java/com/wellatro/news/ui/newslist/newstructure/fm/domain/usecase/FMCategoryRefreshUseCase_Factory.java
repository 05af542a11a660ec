/*
 * Builds FMCategoryRefreshUseCase objects from four providers: a repository, two schedulers and a
 * set of response transformers. Each get call takes a value from every provider, builds the use
 * case with the first three, then passes the set to the use case's setTransformers before
 * returning it. The static create and provideInstance methods let callers make a factory or a
 * single instance without keeping one around.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.fm.data.FMCategoryRepository;
import com.wellatro.thor.domain.bean.RefreshResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class FMCategoryRefreshUseCase_Factory implements Factory<FMCategoryRefreshUseCase> {
  public final Provider<FMCategoryRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Not a constructor argument. Its set is applied after construction through
   * FMCategoryRefreshUseCase_MembersInjector.
   */
  public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider;

  public FMCategoryRefreshUseCase_Factory(Provider<FMCategoryRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public FMCategoryRefreshUseCase get() {
    // Hands off to the static method, so instances from the factory and from the static path are
    // set up the same way.
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static FMCategoryRefreshUseCase provideInstance(Provider<FMCategoryRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    // Argument order matters: threadSchedulerProvider supplies the second constructor argument and
    // postThreadSchedulerProvider the third, so swapping them would swap the two schedulers inside
    // the use case.
    FMCategoryRefreshUseCase instance = new FMCategoryRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Runs after construction, so an instance is never returned before setTransformers has been
    // called on it.
    FMCategoryRefreshUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static FMCategoryRefreshUseCase_Factory create(Provider<FMCategoryRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> observableTransformersProvider) {
    return new FMCategoryRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
