package unnamed;

import io.reactivex.Scheduler;

/**
 * Builds a new TrackListPresenter on every get(), asking each InstanceProvider again each time.
 */
public final class DependencyFactory2 implements Provider2<TrackListPresenter> {
  /**
   * Supplies the TrackListDataSource passed as the presenter's first argument.
   */
  public final InstanceProvider<TrackListDataSource> presenterProvider;

  public final InstanceProvider<Scheduler> ioSchedulerProvider;

  public final InstanceProvider<Scheduler> mainSchedulerProvider;

  @Override
  public TrackListPresenter get() { return newInstance(presenterProvider, ioSchedulerProvider, mainSchedulerProvider); }

  public DependencyFactory2(InstanceProvider<TrackListDataSource> presenterProvider,
      InstanceProvider<Scheduler> ioSchedulerProvider, InstanceProvider<Scheduler> mainSchedulerProvider) {
    this.presenterProvider = presenterProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  public static DependencyFactory2 create(InstanceProvider<TrackListDataSource> presenterProvider,
      InstanceProvider<Scheduler> ioSchedulerProvider, InstanceProvider<Scheduler> mainSchedulerProvider) {
    return new DependencyFactory2(presenterProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Argument order is data source, then IO scheduler, then main scheduler, matching the
   * TrackListPresenter constructor.
   */
  public static TrackListPresenter newInstance(InstanceProvider<TrackListDataSource> presenterProvider,
      InstanceProvider<Scheduler> ioSchedulerProvider, InstanceProvider<Scheduler> mainSchedulerProvider) {
    return new TrackListPresenter(presenterProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }
}
