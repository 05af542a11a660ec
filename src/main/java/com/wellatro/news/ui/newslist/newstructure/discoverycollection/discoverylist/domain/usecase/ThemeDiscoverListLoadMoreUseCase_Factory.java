/*
 * Creates ThemeDiscoverListLoadMoreUseCase instances in two steps. The use case is first built
 * through its constructor with the repository and two schedulers. The transformer set is then
 * passed through the members injector's setter. Each get resolves all four providers, so the
 * returned use case already has its transformers before any caller can use it. create and the
 * constructor only store the providers.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.data.ThemeDiscoverListItemRepository;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain.ThemeDiscoverListResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class ThemeDiscoverListLoadMoreUseCase_Factory implements Factory<ThemeDiscoverListLoadMoreUseCase> {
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
   * Supplies the set of response transformers given to the use case after construction.
   */
  public final Provider<Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>>> observableTransformersProvider;

  public ThemeDiscoverListLoadMoreUseCase_Factory(
      Provider<ThemeDiscoverListItemRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public ThemeDiscoverListLoadMoreUseCase get() {
    // Delegates to the static provideInstance so that each build path uses the same order of
    // construction and injection.
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static ThemeDiscoverListLoadMoreUseCase provideInstance(
      Provider<ThemeDiscoverListItemRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>>> observableTransformersProvider) {
    // Both schedulers share the type Scheduler, so swapping these two providers would still
    // compile but would hand each scheduler the other's role.
    ThemeDiscoverListLoadMoreUseCase instance = new ThemeDiscoverListLoadMoreUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // The transformers arrive after the constructor has returned, so the constructor cannot see
    // them. This line must come before the return so that callers never get a use case without
    // them.
    ThemeDiscoverListLoadMoreUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * Only stores the four providers; none are resolved here.
   */
  public static ThemeDiscoverListLoadMoreUseCase_Factory create(
      Provider<ThemeDiscoverListItemRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ThemeDiscoverListResponse, ThemeDiscoverListResponse>>> observableTransformersProvider) {
    return new ThemeDiscoverListLoadMoreUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
