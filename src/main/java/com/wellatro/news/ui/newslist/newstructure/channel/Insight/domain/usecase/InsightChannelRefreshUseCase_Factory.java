/*
 * Creates InsightChannelRefreshUseCase instances for Dagger, holding one Provider for each
 * dependency. get() defers to provideInstance, which resolves the providers, calls the constructor
 * with the repository and both schedulers, and then passes the transformer set through the members
 * injector's injectSetTransformers. The constructor must run first, because setTransformers is an
 * instance method. create wraps providers in a new factory, while newInsightChannelRefreshUseCase
 * only runs the constructor and injects no transformers.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class InsightChannelRefreshUseCase_Factory
    implements Factory<InsightChannelRefreshUseCase> {
  /**
   * Supplies the InsightChannelRepository passed to the constructor and on to the normal channel
   * refresh base class.
   */
  private final Provider<InsightChannelRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Supplies the refresh transformer set, applied after construction and not through the
   * constructor.
   */
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
      observableTransformersProvider;

  public InsightChannelRefreshUseCase_Factory(
      Provider<InsightChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public InsightChannelRefreshUseCase get() {
    // Each call builds a new instance, so reuse within @RefreshScope must come from whatever wraps
    // this factory.
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static InsightChannelRefreshUseCase provideInstance(
      Provider<InsightChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    // Each provider is asked exactly once for each instance built.
    InsightChannelRefreshUseCase instance =
        new InsightChannelRefreshUseCase(
            repositoryProvider.get(),
            threadSchedulerProvider.get(),
            postThreadSchedulerProvider.get());
    // Method injection needs the constructed object, so it comes after the constructor, and the
    // transformer provider is queried only here.
    InsightChannelRefreshUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * Static entry point a component uses to wire this factory; it stores the providers without
   * resolving them.
   */
  public static InsightChannelRefreshUseCase_Factory create(
      Provider<InsightChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    return new InsightChannelRefreshUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  /**
   * Builds an instance without calling setTransformers, so a caller on this path must provide the
   * transformers itself.
   */
  public static InsightChannelRefreshUseCase newInsightChannelRefreshUseCase(
      InsightChannelRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
    return new InsightChannelRefreshUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
