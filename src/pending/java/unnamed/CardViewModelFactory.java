package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a CardViewModel from providers. Each get returns a new instance.
 */
public final class CardViewModelFactory implements Factory<CardViewModel> {
  public final Provider<CacheReader<Card>> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public final Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>>
      transformersProvider;

  public CardViewModelFactory(
      Provider<CacheReader<Card>> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>>
          transformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  public static CardViewModelFactory create(
      Provider<CacheReader<Card>> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>>
          transformersProvider) {
    return new CardViewModelFactory(
        repositoryProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
  }

  /**
   * Static, so a view model can be built from providers without a factory instance.
   */
  public static CardViewModel newInstance(
      Provider<CacheReader<Card>> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>>
          transformers) {
    // Three providers are resolved for the constructor. The transformer set is resolved only for
    // member injection.
    CardViewModel instance =
        new CardViewModel(
            repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    // Transformers are injected after construction, so the constructor cannot see them.
    TransformersInjector.injectTransformers(instance, transformers.get());
    return instance;
  }

  @Override
  public CardViewModel get() {
    // Every call resolves all four providers again.
    return newInstance(
        repositoryProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
  }
}
