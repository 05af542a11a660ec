/*
 * Builds KuaixunChannelUpdateUseCase objects for Dagger in two steps. First the constructor
 * receives the repository and two schedulers. Then the update-response transformer set is handed
 * over through the members injector's setTransformers call. The four providers are stored as given
 * and are read only inside provideInstance, so each get() resolves them anew and returns a new use
 * case. newKuaixunChannelUpdateUseCase performs only the constructor step.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class KuaixunChannelUpdateUseCase_Factory implements Factory<KuaixunChannelUpdateUseCase> {
  private final Provider<KuaixunChannelRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Unlike the other three providers, this one does not feed the constructor; its set is applied
   * through the setter once the object exists.
   */
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public KuaixunChannelUpdateUseCase_Factory(
      Provider<KuaixunChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public KuaixunChannelUpdateUseCase get() {
    // No result is kept in this factory, so two calls give two distinct use cases.
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static KuaixunChannelUpdateUseCase provideInstance(
      Provider<KuaixunChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    // Argument order must match the constructor: repository, then thread scheduler, then
    // post-thread scheduler. Both schedulers share one type, so swapping them would still compile.
    KuaixunChannelUpdateUseCase instance = new KuaixunChannelUpdateUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Runs after construction, so the constructor cannot see the transformers.
    KuaixunChannelUpdateUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static KuaixunChannelUpdateUseCase_Factory create(
      Provider<KuaixunChannelRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new KuaixunChannelUpdateUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  /**
   * Leaves setTransformers uncalled, so a caller needing transformers must follow this with
   * injectSetTransformers.
   */
  public static KuaixunChannelUpdateUseCase newKuaixunChannelUpdateUseCase(
      KuaixunChannelRepository repository, Scheduler threadScheduler,
      Scheduler postThreadScheduler) {
    return new KuaixunChannelUpdateUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
