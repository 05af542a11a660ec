package unnamed;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;

/**
 * Builds a new CardUseCase on every get call; nothing is cached.
 */
public final class VideoPresenterProvider implements Factory<CardUseCase> {
  public final Provider<CardRepository4> sourceProvider;
  public final Provider<Scheduler> subscribeSchedulerProvider;
  public final Provider<Scheduler> observeSchedulerProvider;
  public final Provider<Set<ObservableTransformer<TransformItem, TransformItem>>> transformersProvider;

  public VideoPresenterProvider(Provider<CardRepository4> sourceProvider,
          Provider<Scheduler> subscribeSchedulerProvider,
          Provider<Scheduler> observeSchedulerProvider,
          Provider<Set<ObservableTransformer<TransformItem, TransformItem>>> transformersProvider) {
    this.sourceProvider = sourceProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  public static VideoPresenterProvider create(Provider<CardRepository4> sourceProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Set<ObservableTransformer<TransformItem, TransformItem>>> transformersProvider) {
    return new VideoPresenterProvider(sourceProvider, subscribeSchedulerProvider, observeSchedulerProvider, transformersProvider);
  }

  /**
   * Takes one value from each provider per call. Transformers are injected after construction, so
   * the constructor never receives them.
   */
  public static CardUseCase newInstance(
          Provider<CardRepository4> sourceProvider,
          Provider<Scheduler> subscribeSchedulerProvider,
          Provider<Scheduler> observeSchedulerProvider,
          Provider<Set<ObservableTransformer<TransformItem, TransformItem>>> transformersProvider) {
    CardUseCase instance = new CardUseCase(sourceProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
    CardUseCaseMembersInjector.injectTransformers(instance, transformersProvider.get());
    return instance;
  }

  @Override
  public CardUseCase get() {
    return newInstance(
            sourceProvider,
            subscribeSchedulerProvider,
            observeSchedulerProvider,
            transformersProvider);
  }
}
