package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

/**
 * Builds a new CardUseCase on every get call; nothing is cached.
 */
public final class VideoPresenterProvider implements qx6<CardUseCase> {
  public final cz6<CardRepository4> sourceProvider;
  public final cz6<Scheduler> subscribeSchedulerProvider;
  public final cz6<Scheduler> observeSchedulerProvider;
  public final cz6<Set<ObservableTransformer<TransformItem, TransformItem>>> transformersProvider;

  public VideoPresenterProvider(cz6<CardRepository4> sourceProvider,
          cz6<Scheduler> subscribeSchedulerProvider,
          cz6<Scheduler> observeSchedulerProvider,
          cz6<Set<ObservableTransformer<TransformItem, TransformItem>>> transformersProvider) {
    this.sourceProvider = sourceProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  public static VideoPresenterProvider create(cz6<CardRepository4> sourceProvider,
      cz6<Scheduler> subscribeSchedulerProvider,
      cz6<Scheduler> observeSchedulerProvider,
      cz6<Set<ObservableTransformer<TransformItem, TransformItem>>> transformersProvider) {
    return new VideoPresenterProvider(sourceProvider, subscribeSchedulerProvider, observeSchedulerProvider, transformersProvider);
  }

  /**
   * Takes one value from each provider per call. Transformers are injected after construction, so
   * the constructor never receives them.
   */
  public static CardUseCase newInstance(
          cz6<CardRepository4> sourceProvider,
          cz6<Scheduler> subscribeSchedulerProvider,
          cz6<Scheduler> observeSchedulerProvider,
          cz6<Set<ObservableTransformer<TransformItem, TransformItem>>> transformersProvider) {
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
