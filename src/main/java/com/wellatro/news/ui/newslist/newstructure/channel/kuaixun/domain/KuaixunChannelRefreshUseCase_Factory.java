/*
 * Creates KuaixunChannelRefreshUseCase instances from four providers. provideInstance, which get()
 * calls, first constructs the use case from the repository and two schedulers, then hands the
 * refresh transformer set to the members injector, so setTransformers always runs on a fully built
 * object. create builds a factory from the providers. newKuaixunChannelRefreshUseCase constructs
 * without the transformer step.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class KuaixunChannelRefreshUseCase_Factory implements Factory<KuaixunChannelRefreshUseCase> {
  /**
   * Each get() calls repositoryProvider.get() once. The factory caches nothing, so sharing depends
   * entirely on the provider's binding.
   */
  private final Provider<KuaixunChannelRepository> repositoryProvider;

  /**
   * Both scheduler fields are typed Provider<Scheduler>. The order in create and in the
   * constructor decides which becomes the work scheduler and which the delivery scheduler.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * This provider has the same type as the load-more factory's transformer provider. Only the
   * caller's wiring decides which set it yields.
   */
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public KuaixunChannelRefreshUseCase_Factory(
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
  public KuaixunChannelRefreshUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static KuaixunChannelRefreshUseCase provideInstance(
      Provider<KuaixunChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    // The providers are read in declaration order. The transformer provider is not touched until
    // the instance has been built.
    KuaixunChannelRefreshUseCase instance = new KuaixunChannelRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // This runs the same step as injectMembers on the members injector, without needing an
    // injector object.
    KuaixunChannelRefreshUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static KuaixunChannelRefreshUseCase_Factory create(
      Provider<KuaixunChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new KuaixunChannelRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  /**
   * The returned object lacks transformers until someone calls setTransformers on it.
   */
  public static KuaixunChannelRefreshUseCase newKuaixunChannelRefreshUseCase(
      KuaixunChannelRepository repository,
      Scheduler threadScheduler,
      Scheduler postThreadScheduler) {
    return new KuaixunChannelRefreshUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
