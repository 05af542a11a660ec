/*
 * A dependency-injection factory that builds a TrackListPresenter from three providers: a data
 * source, an IO scheduler and a main scheduler. get delegates to newInstance, which asks each
 * provider for a value at that moment, so every get builds a new presenter from whatever the
 * providers return then. create is a static shortcut to the constructor, and the static
 * newInstance can also be called directly without a factory instance.
 */
package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DependencyFactory2 implements Factory<TrackListPresenter> {
  public final Provider<TrackListDataSource> presenterProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  @Override
  public TrackListPresenter get() { return newInstance(presenterProvider, ioSchedulerProvider, mainSchedulerProvider); }

  public DependencyFactory2(Provider<TrackListDataSource> presenterProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.presenterProvider = presenterProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  public static DependencyFactory2 create(Provider<TrackListDataSource> presenterProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new DependencyFactory2(presenterProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static TrackListPresenter newInstance(Provider<TrackListDataSource> presenterProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new TrackListPresenter(presenterProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }
}
