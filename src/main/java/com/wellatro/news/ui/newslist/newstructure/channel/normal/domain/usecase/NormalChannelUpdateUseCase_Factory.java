/*
 * Builds NormalChannelUpdateUseCase objects in two steps: the constructor takes a
 * NormalChannelRepository and two Schedulers, then the set of UpdateResponse<Card> transformers is
 * added through NormalChannelUpdateUseCase_MembersInjector. Each dependency comes from its own
 * Provider, and every provider is read afresh each time an instance is made. The create method
 * wraps the four providers in a factory, and get passes them to provideInstance.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class NormalChannelUpdateUseCase_Factory implements Factory<NormalChannelUpdateUseCase> {
  private final Provider<NormalChannelRepository> repositoryProvider;

  /**
   * Both schedulers share one type and are told apart only by position, so swapping this provider
   * with the next one would silently swap the two threads in the use case.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public NormalChannelUpdateUseCase_Factory(
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public NormalChannelUpdateUseCase get() {
    // Every call builds a new instance, because provideInstance always calls the constructor
    // rather than returning a stored object.
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static NormalChannelUpdateUseCase provideInstance(
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    // The constructor runs before the transformer set is injected, so the set is not yet available
    // while the constructor body runs; it only arrives with the setter call below.
    NormalChannelUpdateUseCase instance = new NormalChannelUpdateUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    NormalChannelUpdateUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is read from them until get is called.
   */
  public static NormalChannelUpdateUseCase_Factory create(
      Provider<NormalChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new NormalChannelUpdateUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  /**
   * Builds the use case without its transformers; a caller using this must then call
   * NormalChannelUpdateUseCase_MembersInjector.injectSetTransformers itself to match what
   * provideInstance returns.
   */
  public static NormalChannelUpdateUseCase newNormalChannelUpdateUseCase(
      NormalChannelRepository repository, Scheduler threadScheduler,
      Scheduler postThreadScheduler) {
    return new NormalChannelUpdateUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
