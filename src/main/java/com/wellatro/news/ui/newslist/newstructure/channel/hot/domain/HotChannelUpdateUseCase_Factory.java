/*
 * Makes HotChannelUpdateUseCase objects for Dagger from providers of the repository, a work
 * scheduler, a post scheduler and a set of transformers over UpdateResponse<Card>. get() delegates
 * to provideInstance. That method constructs the use case from the first three resolved values and
 * then injects the resolved transformer set through HotChannelUpdateUseCase_MembersInjector.
 * create() is the static way to build the factory. newHotChannelUpdateUseCase constructs an
 * instance from plain values and performs no transformer injection.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.data.HotChannelRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class HotChannelUpdateUseCase_Factory implements Factory<HotChannelUpdateUseCase> {
  /**
   * Held as a provider so each get() resolves the repository again instead of reusing one captured
   * value.
   */
  private final Provider<HotChannelRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Transformers here map UpdateResponse<Card> to UpdateResponse<Card>, unlike the ChannelResponse
   * sets used by the refresh and load-more factories.
   */
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public HotChannelUpdateUseCase_Factory(
      Provider<HotChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public HotChannelUpdateUseCase get() {
    // Each call returns a separately constructed use case from this factory's side.
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static HotChannelUpdateUseCase provideInstance(
      Provider<HotChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    // Constructor arguments come from the providers in argument order, with one get() each.
    HotChannelUpdateUseCase instance =
        new HotChannelUpdateUseCase(
            repositoryProvider.get(),
            threadSchedulerProvider.get(),
            postThreadSchedulerProvider.get());
    // Needs the finished instance, so it runs after construction; without this call the update use
    // case never receives its transformer set.
    HotChannelUpdateUseCase_MembersInjector.injectSetTransformers(
        instance, observableTransformersProvider.get());
    return instance;
  }

  public static HotChannelUpdateUseCase_Factory create(
      Provider<HotChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new HotChannelUpdateUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static HotChannelUpdateUseCase newHotChannelUpdateUseCase(
      HotChannelRepository repository, Scheduler threadScheduler, Scheduler postThreadScheduler) {
    // Does not inject transformers; the caller has to call setTransformers if a set is wanted.
    return new HotChannelUpdateUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
