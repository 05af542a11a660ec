/*
 * Creates InsightChannelGetListUseCase instances for Dagger, holding one Provider for each
 * dependency. get() defers to provideInstance, which resolves the providers, calls the constructor
 * with the repository and both schedulers, and then passes the transformer set through the members
 * injector's injectSetTransformers. The constructor has to run first, because setTransformers is
 * an instance method. create wraps four providers in a new factory, while
 * newInsightChannelGetListUseCase only runs the constructor and injects no transformers.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class InsightChannelGetListUseCase_Factory
    implements Factory<InsightChannelGetListUseCase> {
  /**
   * Supplies the InsightChannelRepository passed to the constructor, and from there to the normal
   * channel base class.
   */
  private final Provider<InsightChannelRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Supplies the get-list transformer set, which is applied after construction and not through the
   * constructor.
   */
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
      observableTransformersProvider;

  public InsightChannelGetListUseCase_Factory(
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
  public InsightChannelGetListUseCase get() {
    // Each call builds a new instance, so reuse within @RefreshScope has to come from whatever
    // wraps this factory in the component.
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static InsightChannelGetListUseCase provideInstance(
      Provider<InsightChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    // Each provider is asked exactly once for each instance built.
    InsightChannelGetListUseCase instance =
        new InsightChannelGetListUseCase(
            repositoryProvider.get(),
            threadSchedulerProvider.get(),
            postThreadSchedulerProvider.get());
    // Method injection needs the finished object, so it runs after the constructor, and the
    // transformer provider is queried only at this point.
    InsightChannelGetListUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * Static entry point a component uses to wire this factory from its own providers; it only
   * stores them and resolves nothing yet.
   */
  public static InsightChannelGetListUseCase_Factory create(
      Provider<InsightChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    return new InsightChannelGetListUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  /**
   * Builds an instance without calling setTransformers, so a caller using this path must supply
   * the transformers itself.
   */
  public static InsightChannelGetListUseCase newInsightChannelGetListUseCase(
      InsightChannelRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
    return new InsightChannelGetListUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
