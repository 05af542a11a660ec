/*
 * Builds InsightReadCacheUseCase instances for the component. get() resolves a repository, two
 * schedulers and the read-cache transformer set from their providers, runs the constructor, and
 * then injects the transformers through the setter. The constructor has to run before
 * injectSetTransformers, because the setter needs a live instance. The static
 * newInsightReadCacheUseCase runs only the constructor and skips the second step.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRepository;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class InsightReadCacheUseCase_Factory implements Factory<InsightReadCacheUseCase> {
  private final Provider<InsightChannelRepository> repositoryProvider;

  /**
   * This provider and the next share a type, so only their position tells them apart: the first
   * feeds the constructor's IO scheduler and the second its UI scheduler.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider;

  public InsightReadCacheUseCase_Factory(
      Provider<InsightChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public InsightReadCacheUseCase get() {
    return provideInstance(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  /**
   * Static form of get(), taking the providers as arguments instead of reading them from fields.
   */
  public static InsightReadCacheUseCase provideInstance(
      Provider<InsightChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    InsightReadCacheUseCase instance =
        new InsightReadCacheUseCase(
            repositoryProvider.get(),
            threadSchedulerProvider.get(),
            postThreadSchedulerProvider.get());
    // Method injection runs after the constructor, matching the order Dagger uses for @Inject
    // members; the transformer set is resolved last, after the three constructor dependencies.
    InsightReadCacheUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * Only stores the four providers; none is read until get() is called.
   */
  public static InsightReadCacheUseCase_Factory create(
      Provider<InsightChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    return new InsightReadCacheUseCase_Factory(
        repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  /**
   * Only constructs the object. A caller using it has to call
   * InsightReadCacheUseCase_MembersInjector.injectSetTransformers itself, otherwise
   * setTransformers is never invoked.
   */
  public static InsightReadCacheUseCase newInsightReadCacheUseCase(InsightChannelRepository repository,
      Scheduler threadScheduler,
      Scheduler postThreadScheduler) {
    return new InsightReadCacheUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
