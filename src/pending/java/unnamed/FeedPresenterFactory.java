/*
 * Dagger factory that builds a ComicReadingUseCase from a ComicHistoryLoader and two Schedulers,
 * one for io and one for main. get and the static newInstance both read each Provider once and
 * construct a new object, so each call yields a fresh instance. The static create builds the
 * factory itself.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FeedPresenterFactory implements Factory<ComicReadingUseCase> {
    public final Provider<ComicHistoryLoader> dataSourceProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;

    public FeedPresenterFactory(
            Provider<ComicHistoryLoader> dataSourceProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override
    public ComicReadingUseCase get() {
        return newInstance(dataSourceProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    public static FeedPresenterFactory create(
            Provider<ComicHistoryLoader> dataSourceProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        return new FeedPresenterFactory(
                dataSourceProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    public static ComicReadingUseCase newInstance(
            Provider<ComicHistoryLoader> dataSourceProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        // The Providers are queried only here, when a use case is made, and not when the factory
        // is constructed.
        return new ComicReadingUseCase(dataSourceProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }
}
