/*
 * Dagger Factory that builds a TrackListViewModel from a data source and two schedulers, each
 * pulled from its own Provider. get delegates to the static provide, which calls each Provider
 * once per invocation and constructs a new view model, so every get returns a fresh instance.
 * create is a static shortcut for the constructor.
 */
package unnamed;

import dagger.internal.Factory;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class TrackListViewModelProvider implements Factory<TrackListViewModel> {
    public final Provider<TrackListDataSource> dataSourceProvider;

    public final Provider<Scheduler> mainSchedulerProvider;

    public final Provider<Scheduler> ioSchedulerProvider;

    public TrackListViewModelProvider(Provider<TrackListDataSource> dataSourceProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    @Override
    public TrackListViewModel get() {
        return provide(dataSourceProvider, mainSchedulerProvider, ioSchedulerProvider);
    }

    public static TrackListViewModelProvider create(Provider<TrackListDataSource> dataSourceProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
        return new TrackListViewModelProvider(dataSourceProvider, mainSchedulerProvider, ioSchedulerProvider);
    }

    public static TrackListViewModel provide(Provider<TrackListDataSource> dataSourceProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
        // Both schedulers have type Scheduler, so swapping the main and IO arguments would still
        // compile; keep this order.
        return new TrackListViewModel(dataSourceProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
    }
}
