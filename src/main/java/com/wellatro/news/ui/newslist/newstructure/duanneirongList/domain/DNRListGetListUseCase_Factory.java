/*
 * Builds DNRListGetListUseCase objects from four providers. get() delegates to provideInstance.
 * provideInstance constructs the use case with the repository and both schedulers, then passes the
 * refresh-qualified transformer set through DNRListGetListUseCase_MembersInjector to
 * setTransformers. create() only stores providers, which are first queried when an instance is
 * requested.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.data.DNRListListRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class DNRListGetListUseCase_Factory implements Factory<DNRListGetListUseCase> {
  public final Provider<DNRListListRepository> repositoryProvider;

  /**
   * This provider and the next share the Scheduler type, so only their order keeps the IO and UI
   * schedulers apart.
   */
  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  public final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public DNRListGetListUseCase_Factory(
      Provider<DNRListListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public DNRListGetListUseCase get() {
    // Nothing is cached here: every call constructs a new use case and queries all providers
    // again.
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static DNRListGetListUseCase provideInstance(
      Provider<DNRListListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    // Constructor arguments are obtained first because construction needs them.
    DNRListGetListUseCase instance = new DNRListGetListUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Method injection follows construction, so transformers are absent while the superclass
    // constructor runs.
    DNRListGetListUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them.
   */
  public static DNRListGetListUseCase_Factory create(
      Provider<DNRListListRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new DNRListGetListUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
