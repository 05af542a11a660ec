package unnamed;

import io.reactivex.Scheduler;

/**
 * Builds a new TrackListViewModel on every get(). Nothing is cached here.
 */
public final class TrackListViewModelProvider implements qx6<TrackListViewModel> {
    public final cz6<TrackListDataSource> dataSourceProvider;

    public final cz6<Scheduler> mainSchedulerProvider;

    public final cz6<Scheduler> ioSchedulerProvider;

    public TrackListViewModelProvider(cz6<TrackListDataSource> dataSourceProvider, cz6<Scheduler> mainSchedulerProvider, cz6<Scheduler> ioSchedulerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    @Override
    public TrackListViewModel get() {
        return provide(dataSourceProvider, mainSchedulerProvider, ioSchedulerProvider);
    }

    public static TrackListViewModelProvider create(cz6<TrackListDataSource> dataSourceProvider, cz6<Scheduler> mainSchedulerProvider, cz6<Scheduler> ioSchedulerProvider) {
        return new TrackListViewModelProvider(dataSourceProvider, mainSchedulerProvider, ioSchedulerProvider);
    }

    /**
     * Each provider is read once per call. The two Scheduler arguments have the same type, so
     * swapping main and io would still compile.
     */
    public static TrackListViewModel provide(cz6<TrackListDataSource> dataSourceProvider, cz6<Scheduler> mainSchedulerProvider, cz6<Scheduler> ioSchedulerProvider) {
        return new TrackListViewModel(dataSourceProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
    }
}
