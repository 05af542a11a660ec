/*
 * Builds FmChannelGetListUseCase instances from four providers: the FmChannelRepository, two
 * Scheduler values, and a set of ObservableTransformer over ChannelResponse. get() forwards to
 * provideInstance. provideInstance constructs the use case from the repository and both
 * schedulers, then hands the transformer set to setTransformers through
 * FmChannelGetListUseCase_MembersInjector, so the returned object already has its transformers.
 * create() wraps the providers in a new factory. newFmChannelGetListUseCase only calls the
 * constructor and never sets transformers.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.data.FmChannelRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class FmChannelGetListUseCase_Factory implements Factory<FmChannelGetListUseCase> {
  /**
   * Stored as providers rather than values, so nothing is fetched until get() runs, and each get()
   * asks every provider again.
   */
  private final Provider<FmChannelRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Only this provider feeds the member-injection step; the other three go to the constructor.
   */
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public FmChannelGetListUseCase_Factory(Provider<FmChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public FmChannelGetListUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static FmChannelGetListUseCase provideInstance(Provider<FmChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    // The arguments are positional: threadSchedulerProvider's value goes second and
    // postThreadSchedulerProvider's third. Passing them in the other order would swap the two
    // schedulers inside the use case without any compile error.
    FmChannelGetListUseCase instance = new FmChannelGetListUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // This step has to follow the constructor because setTransformers is an instance method.
    // Routing it through the injector's static helper keeps this path and injectMembers setting
    // the same member the same way.
    FmChannelGetListUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static FmChannelGetListUseCase_Factory create(
      Provider<FmChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new FmChannelGetListUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  /**
   * Takes ready values instead of providers and skips member injection. A caller using this path
   * gets an instance on which setTransformers has not been called and must supply the set itself,
   * for example through FmChannelGetListUseCase_MembersInjector.
   */
  public static FmChannelGetListUseCase newFmChannelGetListUseCase(FmChannelRepository repository,
      Scheduler threadScheduler, Scheduler postThreadScheduler) {
    return new FmChannelGetListUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
