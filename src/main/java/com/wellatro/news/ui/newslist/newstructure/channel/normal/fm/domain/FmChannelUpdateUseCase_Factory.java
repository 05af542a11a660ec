/*
 * Assembles FmChannelUpdateUseCase instances from providers of an FmChannelRepository, two
 * Scheduler values, and a set of ObservableTransformer over UpdateResponse of Card. Unlike the
 * ChannelResponse-based use cases in this package, this one's transformers work on UpdateResponse
 * of Card. provideInstance, reached from get(), constructs the use case with the repository and
 * schedulers, then applies the set through FmChannelUpdateUseCase_MembersInjector. create() wraps
 * the providers in a factory. newFmChannelUpdateUseCase only constructs, without injecting
 * transformers.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.data.FmChannelRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class FmChannelUpdateUseCase_Factory implements Factory<FmChannelUpdateUseCase> {
  /**
   * All providers are resolved lazily, inside provideInstance, each time an instance is requested.
   */
  private final Provider<FmChannelRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * The element type here is UpdateResponse of Card, so a set built for ChannelResponse
   * transformers will not fit this slot.
   */
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public FmChannelUpdateUseCase_Factory(Provider<FmChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public FmChannelUpdateUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static FmChannelUpdateUseCase provideInstance(
      Provider<FmChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    // The schedulers are matched by position only: the thread scheduler must come second and the
    // post-thread scheduler third, since swapping them still compiles.
    FmChannelUpdateUseCase instance = new FmChannelUpdateUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Applied once the object exists. If this line were removed, the returned instance would never
    // have setTransformers called on it.
    FmChannelUpdateUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static FmChannelUpdateUseCase_Factory create(
      Provider<FmChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new FmChannelUpdateUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  /**
   * Bypasses the transformer step, so the result has not had setTransformers called and the caller
   * must supply the set itself if needed.
   */
  public static FmChannelUpdateUseCase newFmChannelUpdateUseCase(FmChannelRepository repository,
      Scheduler threadScheduler, Scheduler postThreadScheduler) {
    return new FmChannelUpdateUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
