/*
 * Builds KuaixunChannelLoadMoreUseCase instances from four providers. get() delegates to
 * provideInstance, which does two steps in order: it constructs the use case from the repository
 * and the two schedulers, then passes the transformer set through the members injector. create
 * wraps a set of providers in a factory. newKuaixunChannelLoadMoreUseCase stops after construction
 * and skips the transformer step.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class KuaixunChannelLoadMoreUseCase_Factory implements Factory<KuaixunChannelLoadMoreUseCase> {
  /**
   * Providers are kept instead of values, so every get() asks them again. Whether that gives a new
   * repository or a shared one depends on how each provider is bound.
   */
  private final Provider<KuaixunChannelRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public KuaixunChannelLoadMoreUseCase_Factory(
      Provider<KuaixunChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public KuaixunChannelLoadMoreUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static KuaixunChannelLoadMoreUseCase provideInstance(
      Provider<KuaixunChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    // Each provider is asked once per instance, in this order: repository, work scheduler,
    // delivery scheduler, and then the transformer set below.
    KuaixunChannelLoadMoreUseCase instance = new KuaixunChannelLoadMoreUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Transformers are set only after the constructor returns, which matches the method injection
    // declared on the use case. An instance returned here already has them.
    KuaixunChannelLoadMoreUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static KuaixunChannelLoadMoreUseCase_Factory create(
      Provider<KuaixunChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new KuaixunChannelLoadMoreUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  /**
   * The returned instance has never had setTransformers called. Any caller using this path must
   * set the transformers itself.
   */
  public static KuaixunChannelLoadMoreUseCase newKuaixunChannelLoadMoreUseCase(
      KuaixunChannelRepository repository,
      Scheduler threadScheduler,
      Scheduler postThreadScheduler) {
    return new KuaixunChannelLoadMoreUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
