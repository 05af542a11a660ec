/*
 * Produces FmChannelLoadMoreUseCase objects from providers of an FmChannelRepository, two
 * Schedulers, and a set of ObservableTransformer over ChannelResponse. A call to get() or
 * provideInstance first builds the use case from the repository and schedulers. It then passes the
 * transformer set to setTransformers via FmChannelLoadMoreUseCase_MembersInjector, so construction
 * and injection always happen together and in that order. create() packages the four providers
 * into a factory. newFmChannelLoadMoreUseCase builds a bare instance without the transformer step.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.data.FmChannelRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class FmChannelLoadMoreUseCase_Factory implements Factory<FmChannelLoadMoreUseCase> {
  /**
   * Each provider is read only inside provideInstance, so its value is resolved when a use case is
   * requested, not when the factory is built.
   */
  private final Provider<FmChannelRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Kept apart from the constructor arguments because the set reaches the use case through
   * setTransformers, not the constructor.
   */
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public FmChannelLoadMoreUseCase_Factory(Provider<FmChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public FmChannelLoadMoreUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static FmChannelLoadMoreUseCase provideInstance(
      Provider<FmChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    // Order matters: the second argument is the thread scheduler and the third the post-thread
    // scheduler. Both have the same type, so a swap would still compile.
    FmChannelLoadMoreUseCase instance = new FmChannelLoadMoreUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Done only after the constructor returns. Leaving this call out would hand back an instance
    // whose setTransformers was never invoked.
    FmChannelLoadMoreUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static FmChannelLoadMoreUseCase_Factory create(
      Provider<FmChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new FmChannelLoadMoreUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  /**
   * Unlike provideInstance, this helper never calls setTransformers, so the transformer set has to
   * be injected separately if the use case needs one.
   */
  public static FmChannelLoadMoreUseCase newFmChannelLoadMoreUseCase(FmChannelRepository repository,
      Scheduler threadScheduler, Scheduler postThreadScheduler) {
    return new FmChannelLoadMoreUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
