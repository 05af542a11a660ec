/*
 * Dagger factory for CityPresenter2 that holds providers of the repository and of two schedulers.
 * Each get() resolves all three providers at that moment and constructs a new presenter from them.
 */
package unnamed;

import dagger.internal.Factory;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SchedulerInjectedFactory implements Factory<CityPresenter2> {
  public final Provider<CityListRepository> sourceProvider;

  public final Provider<Scheduler> subscribeSchedulerProvider;

  public final Provider<Scheduler> observeSchedulerProvider;

  /**
   * Both scheduler providers share a type, so swapping the subscribe and observe arguments would
   * still compile; keep their order.
   */
  public SchedulerInjectedFactory(Provider<CityListRepository> sourceProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider) {
    this.sourceProvider = sourceProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public CityPresenter2 get() {
    return newInstance(sourceProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  public static SchedulerInjectedFactory create(Provider<CityListRepository> sourceProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider) {
    return new SchedulerInjectedFactory(sourceProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  public static CityPresenter2 newInstance(Provider<CityListRepository> sourceProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider) {
    // Argument order must match the constructor: repository, then subscribe scheduler, then
    // observe scheduler.
    return new CityPresenter2(sourceProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
  }
}
