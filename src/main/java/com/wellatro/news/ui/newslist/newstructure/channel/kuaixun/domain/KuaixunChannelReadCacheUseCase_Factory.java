/*
 * Creates KuaixunChannelReadCacheUseCase instances. get() and provideInstance build the use case
 * from the repository and two schedulers, then pass the ReadCacheResponse<Card> transformer set
 * through the members injector, so the transformers always follow construction. create packs four
 * providers into a factory. newKuaixunChannelReadCacheUseCase only calls the constructor and
 * leaves the transformers unset.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class KuaixunChannelReadCacheUseCase_Factory implements Factory<KuaixunChannelReadCacheUseCase> {
  /**
   * The repository provider is asked on every get(). The factory holds no instance itself, so any
   * sharing has to come from how the provider is bound.
   */
  private final Provider<KuaixunChannelRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * The element type must match ReadCacheUseCase's setTransformers exactly. A set of
   * ChannelResponse transformers would not compile here.
   */
  private final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider;

  public KuaixunChannelReadCacheUseCase_Factory(
      Provider<KuaixunChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public KuaixunChannelReadCacheUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static KuaixunChannelReadCacheUseCase provideInstance(
      Provider<KuaixunChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    // Providers are read in a fixed order, and the transformer provider is read only after the
    // instance exists.
    KuaixunChannelReadCacheUseCase instance = new KuaixunChannelReadCacheUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Without this step the instance would keep whatever transformers the ReadCacheUseCase base
    // starts with.
    KuaixunChannelReadCacheUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static KuaixunChannelReadCacheUseCase_Factory create(
      Provider<KuaixunChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>> observableTransformersProvider) {
    return new KuaixunChannelReadCacheUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  /**
   * This path suits a caller that supplies its own dependencies. setTransformers still has to be
   * called before the instance matches one built by get().
   */
  public static KuaixunChannelReadCacheUseCase newKuaixunChannelReadCacheUseCase(
      KuaixunChannelRepository repository,
      Scheduler threadScheduler,
      Scheduler postThreadScheduler) {
    return new KuaixunChannelReadCacheUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
