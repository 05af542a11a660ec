/*
 * Builds KuaiShouGetListUseCase instances for the injection graph. get() takes the repository and
 * a scheduler from their providers, calls the constructor, and injects the transformer set through
 * the members injector before returning the instance. Both scheduler parameters share the same @UI
 * qualifier, so one scheduler provider serves both. create() wraps providers in a new factory, and
 * newKuaiShouGetListUseCase() constructs an instance without the transformer step.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class KuaiShouGetListUseCase_Factory implements Factory<KuaiShouGetListUseCase> {
  private final Provider<NormalChannelRepository> repositoryProvider;

  /**
   * A single provider that backs both the threadScheduler and the postThreadScheduler constructor
   * arguments.
   */
  private final Provider<Scheduler> postThreadSchedulerAndThreadSchedulerProvider;

  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public KuaiShouGetListUseCase_Factory(Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> postThreadSchedulerAndThreadSchedulerProvider, Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.postThreadSchedulerAndThreadSchedulerProvider = postThreadSchedulerAndThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public KuaiShouGetListUseCase get() {
    return provideInstance(repositoryProvider, postThreadSchedulerAndThreadSchedulerProvider, observableTransformersProvider);
  }

  public static KuaiShouGetListUseCase provideInstance(Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> postThreadSchedulerAndThreadSchedulerProvider, Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    // The scheduler provider is called once for each scheduler parameter, so both arguments come
    // from the same @UI binding.
    KuaiShouGetListUseCase instance = new KuaiShouGetListUseCase(repositoryProvider.get(), postThreadSchedulerAndThreadSchedulerProvider.get(), postThreadSchedulerAndThreadSchedulerProvider.get());
    // Runs after construction, in place of the @Inject setter, so the instance is returned only
    // once its transformers are set.
    KuaiShouGetListUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static KuaiShouGetListUseCase_Factory create(Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> postThreadSchedulerAndThreadSchedulerProvider, Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new KuaiShouGetListUseCase_Factory(repositoryProvider, postThreadSchedulerAndThreadSchedulerProvider, observableTransformersProvider);
  }

  /**
   * Constructs the use case only; a caller has to invoke setTransformers itself if the transformer
   * set is needed.
   */
  public static KuaiShouGetListUseCase newKuaiShouGetListUseCase(NormalChannelRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
    return new KuaiShouGetListUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
