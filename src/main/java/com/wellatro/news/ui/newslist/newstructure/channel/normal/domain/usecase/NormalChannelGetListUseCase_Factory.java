/*
 * Supplies NormalChannelGetListUseCase instances. get() resolves the repository, the IO and UI
 * schedulers and the transformer set from four providers, constructs the use case, and then
 * injects the transformers through the members injector. The two schedulers come from separate
 * providers because their qualifiers differ. create() builds the factory from providers, and
 * newNormalChannelGetListUseCase() only constructs an instance.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class NormalChannelGetListUseCase_Factory implements Factory<NormalChannelGetListUseCase> {
  private final Provider<NormalChannelRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public NormalChannelGetListUseCase_Factory(Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public NormalChannelGetListUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static NormalChannelGetListUseCase provideInstance(Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    // Argument order must follow the constructor: repository, thread scheduler, then post-thread
    // scheduler. Swapping the two Scheduler providers would still compile but would swap the
    // schedulers' roles.
    NormalChannelGetListUseCase instance = new NormalChannelGetListUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Each get() call builds a new instance, and its transformer set is injected before the
    // instance is returned.
    NormalChannelGetListUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static NormalChannelGetListUseCase_Factory create(Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new NormalChannelGetListUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  /**
   * Skips transformer injection, so setTransformers has to be called separately.
   */
  public static NormalChannelGetListUseCase newNormalChannelGetListUseCase(NormalChannelRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
    return new NormalChannelGetListUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
