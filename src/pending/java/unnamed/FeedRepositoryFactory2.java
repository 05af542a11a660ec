/*
 * Dagger factory that builds a FeedRepository from a track-list data source and two schedulers.
 * Each get() reads every provider once and constructs a new FeedRepository; any caching happens
 * outside this class.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FeedRepositoryFactory2
        implements Factory<FeedRepository> {

  public final Provider<TrackListDataSource> dataSourceProvider;
  public final Provider<Scheduler> ioSchedulerProvider;
  public final Provider<Scheduler> uiSchedulerProvider;

  public FeedRepositoryFactory2(
          Provider<TrackListDataSource> dataSourceProvider,
          Provider<Scheduler> ioSchedulerProvider,
          Provider<Scheduler> uiSchedulerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public FeedRepository get() {
    // Delegates to newInstance, so the static path and the instance path build the repository in
    // the same way.
    return newInstance(dataSourceProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static FeedRepositoryFactory2 create(
          Provider<TrackListDataSource> dataSourceProvider,
          Provider<Scheduler> ioSchedulerProvider,
          Provider<Scheduler> uiSchedulerProvider) {
    return new FeedRepositoryFactory2(
            dataSourceProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static FeedRepository newInstance(
          Provider<TrackListDataSource> dataSourceProvider,
          Provider<Scheduler> ioSchedulerProvider,
          Provider<Scheduler> uiSchedulerProvider) {
    // Providers are read in constructor order: data source, io scheduler, then ui scheduler. Both
    // schedulers have the type Scheduler, so swapping them in create would still compile but would
    // run the work on the wrong threads.
    return new FeedRepository(
            dataSourceProvider.get(),
            ioSchedulerProvider.get(),
            uiSchedulerProvider.get());
  }
}
