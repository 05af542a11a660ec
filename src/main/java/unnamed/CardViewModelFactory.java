/*
 * Dependency-injection factory for the Card read-cache use case. It keeps the four providers and
 * queries none of them until get, which hands them to newInstance. newInstance takes a repository
 * and two schedulers from their providers, constructs the use case, then injects the transformer
 * set through TransformersInjector before returning it. Since the providers are read on every
 * call, each instance receives whatever they supply at that moment.
 */
package unnamed;

import com.wellatro.thor.domain.repository.IReadCacheRepository;
import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.thor.domain.ReadCacheUseCase;
import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a ReadCacheUseCase<Card> from providers. Each get returns a new instance.
 */
public final class CardViewModelFactory implements Factory<ReadCacheUseCase<Card>> {
  public final Provider<IReadCacheRepository<Card>> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
      transformersProvider;

  public CardViewModelFactory(
      Provider<IReadCacheRepository<Card>> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
          transformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  /**
   * Only wraps the providers; no provider is called until get.
   */
  public static CardViewModelFactory create(
      Provider<IReadCacheRepository<Card>> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
          transformersProvider) {
    return new CardViewModelFactory(
        repositoryProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
  }

  public static ReadCacheUseCase<Card> newInstance(
      Provider<IReadCacheRepository<Card>> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
          transformers) {
    ReadCacheUseCase<Card> instance =
        new ReadCacheUseCase<>(
            repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    // Transformers arrive after construction, so the use case is complete only once this step has
    // run; the set comes from the transformers parameter, which get fills with
    // transformersProvider.
    TransformersInjector.injectTransformers(instance, transformers.get());
    return instance;
  }

  @Override
  public ReadCacheUseCase<Card> get() {
    return newInstance(
        repositoryProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
  }
}
