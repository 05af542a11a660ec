/*
 * Builds FollowedWemediaListUpdateUseCase objects for the component. It follows the same steps as
 * the refresh factory: the repository and the two schedulers go to the constructor, and then the
 * set of update-response transformers is passed through the members injector. Because the
 * transformers are set after construction, the constructor cannot use them. create() wires the
 * factory, while provideInstance() runs the same steps without a factory object.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.data.FollowedWemediaRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class FollowedWemediaListUpdateUseCase_Factory implements Factory<FollowedWemediaListUpdateUseCase> {
  public final Provider<FollowedWemediaRepository> repositoryProvider;

  public final Provider<Scheduler> threadSchedulerProvider;

  public final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Supplies the transformer set for update responses; it is read again on each get().
   */
  public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public FollowedWemediaListUpdateUseCase_Factory(
      Provider<FollowedWemediaRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public FollowedWemediaListUpdateUseCase get() {
    return provideInstance(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }

  public static FollowedWemediaListUpdateUseCase provideInstance(
      Provider<FollowedWemediaRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    // In the component the first scheduler slot gets the IO scheduler and the second slot gets the
    // UI scheduler, so swapping the two arguments would swap the threads.
    FollowedWemediaListUpdateUseCase instance = new FollowedWemediaListUpdateUseCase(repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // Setter injection runs after the constructor has returned, so the transformers are not
    // visible during construction.
    FollowedWemediaListUpdateUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  public static FollowedWemediaListUpdateUseCase_Factory create(
      Provider<FollowedWemediaRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new FollowedWemediaListUpdateUseCase_Factory(repositoryProvider, threadSchedulerProvider, postThreadSchedulerProvider, observableTransformersProvider);
  }
}
