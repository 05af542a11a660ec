/*
 * Dagger factory that builds a RefreshLoadMoreUseCase. get delegates to the static newInstance,
 * which reads each provider at call time, builds the use case, then injects the transformer set.
 * Each get call creates a new use case; whether the providers hand back shared objects depends on
 * their own bindings.
 */
package unnamed;

import dagger.internal.Factory;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;

public final class ComicListPresenterFactory implements Factory<RefreshLoadMoreUseCase> {
  public final Provider<CardRepository5> interactorProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public final Provider<Set<ObservableTransformer<RefreshResult, RefreshResult>>> transformersProvider;

  public ComicListPresenterFactory(
      Provider<CardRepository5> interactorProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResult, RefreshResult>>> transformersProvider) {
    this.interactorProvider = interactorProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  @Override
  public RefreshLoadMoreUseCase get() {
    return newInstance(
        interactorProvider,
        ioSchedulerProvider,
        mainSchedulerProvider,
        transformersProvider);
  }

  public static ComicListPresenterFactory create(
      Provider<CardRepository5> interactorProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResult, RefreshResult>>> transformersProvider) {
    return new ComicListPresenterFactory(
        interactorProvider,
        ioSchedulerProvider,
        mainSchedulerProvider,
        transformersProvider);
  }

  public static RefreshLoadMoreUseCase newInstance(
      Provider<CardRepository5> interactorProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResult, RefreshResult>>> transformersProvider) {
    // Providers are read in order: repository, IO scheduler, main scheduler, and the constructor
    // receives them in that order.
    RefreshLoadMoreUseCase instance = new RefreshLoadMoreUseCase(interactorProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    // The transformers are set only after construction, so the constructor cannot see them; the
    // instance is complete only once this line returns.
    RefreshLoadMoreUseCaseInjector.injectTransformers(instance, transformersProvider.get());
    return instance;
  }
}
