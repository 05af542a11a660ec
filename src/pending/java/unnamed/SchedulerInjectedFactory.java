package unnamed;

import io.reactivex.Scheduler;

/**
 * Every get() builds a new CityPresenter2 from whatever the three providers yield at that moment.
 */
public final class SchedulerInjectedFactory implements qx6<CityPresenter2> {
  public final cz6<CityListRepository> sourceProvider;

  public final cz6<Scheduler> subscribeSchedulerProvider;

  public final cz6<Scheduler> observeSchedulerProvider;

  public SchedulerInjectedFactory(cz6<CityListRepository> sourceProvider,
      cz6<Scheduler> subscribeSchedulerProvider,
      cz6<Scheduler> observeSchedulerProvider) {
    this.sourceProvider = sourceProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public CityPresenter2 get() {
    return newInstance(sourceProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  public static SchedulerInjectedFactory create(cz6<CityListRepository> sourceProvider,
      cz6<Scheduler> subscribeSchedulerProvider,
      cz6<Scheduler> observeSchedulerProvider) {
    return new SchedulerInjectedFactory(sourceProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  public static CityPresenter2 newInstance(cz6<CityListRepository> sourceProvider,
      cz6<Scheduler> subscribeSchedulerProvider,
      cz6<Scheduler> observeSchedulerProvider) {
    // Order is repository, subscribe scheduler, then observe scheduler. Both schedulers share one
    // type, so swapping them still compiles.
    return new CityPresenter2(sourceProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
  }
}
