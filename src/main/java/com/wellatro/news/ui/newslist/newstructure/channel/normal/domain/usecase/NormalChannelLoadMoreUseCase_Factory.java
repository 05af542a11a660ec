/*
 * Supplies NormalChannelLoadMoreUseCase instances. get() resolves a NormalChannelRepository, two
 * Schedulers and a ChannelResponse transformer set from its providers, passes the first three to
 * the constructor, and then calls setTransformers through the members injector. The order matters
 * because the transformer set is applied to an object that already exists. create() wraps the
 * providers in a new factory, and newNormalChannelLoadMoreUseCase() constructs an instance without
 * setting transformers.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class NormalChannelLoadMoreUseCase_Factory implements Factory<NormalChannelLoadMoreUseCase> {
  private final Provider<NormalChannelRepository> repositoryProvider;

  /**
   * Provides the scheduler passed as the constructor's second argument, threadScheduler.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  /**
   * Provides the scheduler passed as the constructor's third argument, postThreadScheduler.
   */
  private final Provider<Scheduler> postThreadSchedulerProvider;

  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public NormalChannelLoadMoreUseCase_Factory(Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public NormalChannelLoadMoreUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static NormalChannelLoadMoreUseCase provideInstance(Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    // Both schedulers have the same type, so only this argument order keeps threadScheduler and
    // postThreadScheduler in their intended roles.
    NormalChannelLoadMoreUseCase instance = new NormalChannelLoadMoreUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Transformers are set after construction, so the returned instance already carries its
    // transformer set.
    NormalChannelLoadMoreUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static NormalChannelLoadMoreUseCase_Factory create(Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new NormalChannelLoadMoreUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  /**
   * Constructs the use case without its transformer set; the caller must call setTransformers if
   * the set is needed.
   */
  public static NormalChannelLoadMoreUseCase newNormalChannelLoadMoreUseCase(NormalChannelRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
    return new NormalChannelLoadMoreUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
