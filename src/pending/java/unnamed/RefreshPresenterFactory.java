/*
 * Dagger-style factory that builds a CardListRefreshUseCase from four providers. The repository
 * and the IO and UI schedulers are fetched and passed to the constructor, and the card list
 * transformers are injected afterwards through PresenterInjector. Providers are held rather than
 * their values, so each get call asks them again and returns a new use case.
 */
package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class RefreshPresenterFactory implements Factory<CardListRefreshUseCase> {
  public final Provider<ChannelRepository2> repositoryProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Transformers for CardList4 streams, supplied after construction rather than through the
   * constructor.
   */
  public final Provider<Set<ObservableTransformer<CardList4, CardList4>>> transformersProvider;

  public RefreshPresenterFactory(Provider<ChannelRepository2> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<CardList4, CardList4>>> transformersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  @Override
  public CardListRefreshUseCase get() {
    return newInstance(repositoryProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
  }

  public static RefreshPresenterFactory create(Provider<ChannelRepository2> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<CardList4, CardList4>>> transformersProvider) {
    return new RefreshPresenterFactory(repositoryProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
  }

  public static CardListRefreshUseCase newInstance(Provider<ChannelRepository2> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<CardList4, CardList4>>> transformersProvider) {
    // Providers are read in order: repository, IO scheduler, UI scheduler, then transformers. The
    // transformers are set only once the object exists.
    CardListRefreshUseCase result = new CardListRefreshUseCase(repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    PresenterInjector.injectTransformers(result, transformersProvider.get());
    return result;
  }
}
