/*
 * Creates ThemeDiscoverListUpdateUseCase instances in two steps. The use case is first built
 * through its constructor with the repository and two schedulers. A set of transformers over
 * UpdateResponse of Card is then passed through the members injector's setter. Each get resolves
 * all four providers, so the returned use case is fully wired before any caller can use it.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.data.ThemeDiscoverListItemRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class ThemeDiscoverListUpdateUseCase_Factory implements Factory<ThemeDiscoverListUpdateUseCase> {
  public final Provider<ThemeDiscoverListItemRepository> repositoryProvider;

  /**
   * Scheduler passed as the second constructor argument.
   */
  public final Provider<Scheduler> threadSchedulerProvider;

  /**
   * Scheduler passed as the third constructor argument. It has the same type as the one above, so
   * only the argument order keeps the two apart.
   */
  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * The transformers here work on UpdateResponse of Card, unlike the list-response transformers of
   * the refresh and load-more use cases.
   */
  public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public ThemeDiscoverListUpdateUseCase_Factory(
      Provider<ThemeDiscoverListItemRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public ThemeDiscoverListUpdateUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static ThemeDiscoverListUpdateUseCase provideInstance(
      Provider<ThemeDiscoverListItemRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    // Both schedulers share the type Scheduler, so swapping these two providers would still
    // compile but would hand each scheduler the other's role.
    ThemeDiscoverListUpdateUseCase instance = new ThemeDiscoverListUpdateUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // The transformers arrive after the constructor has returned, so the constructor cannot see
    // them. This line must come before the return so that callers never get a use case without
    // them.
    ThemeDiscoverListUpdateUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * Only stores the four providers; none are resolved here.
   */
  public static ThemeDiscoverListUpdateUseCase_Factory create(
      Provider<ThemeDiscoverListItemRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new ThemeDiscoverListUpdateUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
