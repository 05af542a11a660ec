/*
 * Dagger factory that builds an AlbumListRefresher from a ListDataSource and two Schedulers, one
 * for io and one for main. get and the static newInstance both read each Provider once and
 * construct a new object, so each call yields a fresh instance. The static create builds the
 * factory itself.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ListPresenterFactory implements Factory<AlbumListRefresher> {
    public final Provider<ListDataSource> dataSourceProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;

    public ListPresenterFactory(
            Provider<ListDataSource> dataSourceProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override
    public AlbumListRefresher get() {
        return newInstance(dataSourceProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    public static ListPresenterFactory create(
            Provider<ListDataSource> dataSourceProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        return new ListPresenterFactory(
                dataSourceProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    public static AlbumListRefresher newInstance(
            Provider<ListDataSource> dataSourceProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        // The Providers are queried only here, when a refresher is made, and not when the factory
        // is constructed.
        return new AlbumListRefresher(dataSourceProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }
}
