/*
 * Builds HotChannelLoadMoreUseCase objects for Dagger from four stored providers. get() hands
 * those providers to provideInstance. provideInstance pulls the repository and both schedulers for
 * the constructor, then pulls the ChannelResponse transformer set and passes it in through the
 * members injector's setter. create() is the static way to obtain the factory.
 * newHotChannelLoadMoreUseCase builds an object from constructor arguments alone, without any
 * transformer set.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class HotChannelLoadMoreUseCase_Factory implements Factory<HotChannelLoadMoreUseCase> {
  /**
   * Providers are kept rather than their values, so each get() asks them again; whether that
   * yields a new or a shared repository depends on how the provider itself is scoped.
   */
  private final Provider<HotChannelRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public HotChannelLoadMoreUseCase_Factory(
      Provider<HotChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public HotChannelLoadMoreUseCase get() {
    // From this factory's side, every call constructs a new use case; any reuse of one instance
    // has to come from whatever provider wraps this factory.
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static HotChannelLoadMoreUseCase provideInstance(
      Provider<HotChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    // Constructor arguments are resolved in the order repository, work scheduler, post scheduler,
    // with one provider.get() call each.
    HotChannelLoadMoreUseCase instance =
        new HotChannelLoadMoreUseCase(
            repositoryProvider.get(),
            threadSchedulerProvider.get(),
            postThreadSchedulerProvider.get());
    // Setter injection has to come after construction because it needs the finished instance;
    // leaving out this step means the transformer set is never passed to the use case.
    HotChannelLoadMoreUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  public static HotChannelLoadMoreUseCase_Factory create(
      Provider<HotChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>>
          observableTransformersProvider) {
    return new HotChannelLoadMoreUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  /**
   * Bypasses the transformer provider, so a caller using this method has to call setTransformers
   * itself if the use case should get a transformer set.
   */
  public static HotChannelLoadMoreUseCase newHotChannelLoadMoreUseCase(
      HotChannelRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
    return new HotChannelLoadMoreUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
