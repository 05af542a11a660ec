/*
 * Creates FmChannelRefreshUseCase objects from four providers: an FmChannelRepository, two
 * Scheduler values, and a set of ObservableTransformer over ChannelResponse. get() goes through
 * provideInstance, which calls the constructor with the repository and both schedulers. It then
 * sets the transformer set through FmChannelRefreshUseCase_MembersInjector before returning, so
 * callers receive a ready instance. create() builds the factory from the providers.
 * newFmChannelRefreshUseCase constructs an instance without calling setTransformers.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.data.FmChannelRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class FmChannelRefreshUseCase_Factory implements Factory<FmChannelRefreshUseCase> {
  /**
   * None of the four providers is queried in the constructor; all are read later in
   * provideInstance.
   */
  private final Provider<FmChannelRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Supplies the value for setTransformers, which is applied after construction instead of through
   * the constructor.
   */
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public FmChannelRefreshUseCase_Factory(Provider<FmChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public FmChannelRefreshUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static FmChannelRefreshUseCase provideInstance(
      Provider<FmChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    // Both scheduler arguments have the same type, so only their position tells them apart: thread
    // scheduler second, post-thread scheduler third.
    FmChannelRefreshUseCase instance = new FmChannelRefreshUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Has to run after the constructor on the new object. Without it, setTransformers is never
    // called on the returned use case.
    FmChannelRefreshUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static FmChannelRefreshUseCase_Factory create(
      Provider<FmChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new FmChannelRefreshUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  /**
   * Builds the use case from plain values and skips member injection entirely, so the caller is
   * responsible for calling setTransformers or the matching injector if a set is required.
   */
  public static FmChannelRefreshUseCase newFmChannelRefreshUseCase(FmChannelRepository repository,
      Scheduler threadScheduler, Scheduler postThreadScheduler) {
    return new FmChannelRefreshUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
