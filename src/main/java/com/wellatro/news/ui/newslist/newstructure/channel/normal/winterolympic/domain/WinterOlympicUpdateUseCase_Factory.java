/*
 * Builds WinterOlympicUpdateUseCase instances for Dagger in two steps. First it calls the
 * constructor with a repository and two schedulers, then it sets a set of card-update stream
 * transformers through the members injector. The four providers are kept as fields and read again
 * on every get(), so this class holds no instance of its own. Each get() builds and returns a new
 * use case. Any scoping or caching is left to whatever wraps this factory.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.data.WinterOlympicRepository;
import com.wellatro.thor.domain.bean.UpdateResponse;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class WinterOlympicUpdateUseCase_Factory implements Factory<WinterOlympicUpdateUseCase> {
  private final Provider<WinterOlympicRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postThreadSchedulerProvider;

  /**
   * Supplies the transformers that are applied to UpdateResponse<Card> streams; they are set after
   * construction, not passed to the constructor.
   */
  private final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider;

  public WinterOlympicUpdateUseCase_Factory(
      Provider<WinterOlympicRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postThreadSchedulerProvider = postThreadSchedulerProvider;
    this.observableTransformersProvider = observableTransformersProvider;
  }

  @Override
  public WinterOlympicUpdateUseCase get() {
    // Delegates to the static path so code that holds providers can build an instance without
    // first making a factory object.
    return provideInstance(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  public static WinterOlympicUpdateUseCase provideInstance(
      Provider<WinterOlympicRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    // Each provider is read once per call here, so the repository and both schedulers come from
    // whatever those providers return at this moment.
    WinterOlympicUpdateUseCase instance = new WinterOlympicUpdateUseCase(
        repositoryProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
    // The transformer set is set only once the constructor has returned, so the use case has no
    // transformers while its constructor runs.
    WinterOlympicUpdateUseCase_MembersInjector.injectSetTransformers(instance, observableTransformersProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static WinterOlympicUpdateUseCase_Factory create(
      Provider<WinterOlympicRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postThreadSchedulerProvider,
      Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> observableTransformersProvider) {
    return new WinterOlympicUpdateUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postThreadSchedulerProvider,
        observableTransformersProvider);
  }

  /**
   * Runs the constructor alone, so the returned instance has no transformers set until a caller
   * passes it to the members injector.
   */
  public static WinterOlympicUpdateUseCase newWinterOlympicUpdateUseCase(
      WinterOlympicRepository repository, Scheduler threadScheduler,
      Scheduler postThreadScheduler) {
    return new WinterOlympicUpdateUseCase(repository, threadScheduler, postThreadScheduler);
  }
}
