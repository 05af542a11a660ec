/*
 * Dagger factory that builds a DeleteAlbumHistoryUseCase through AppModule3.provideTaskExecutor,
 * passing a ComicHistoryLoader plus the IO and main Schedulers. get calls provideInstance, which
 * resolves each provider and hands the values to provideNonNull. There a null result from the
 * module fails with the message shown.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.DeleteAlbumHistoryUseCase;

public final class SchedulersProvidersFactory implements Factory<DeleteAlbumHistoryUseCase> {
    public final AppModule3 module;

    public final Provider<ComicHistoryLoader> comicHistoryLoaderProvider;

    public final Provider<Scheduler> ioSchedulerProvider;

    public final Provider<Scheduler> mainSchedulerProvider;

    public SchedulersProvidersFactory(
            AppModule3 module,
            Provider<ComicHistoryLoader> comicHistoryLoaderProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        this.module = module;
        this.comicHistoryLoaderProvider = comicHistoryLoaderProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    /**
     * Each get call resolves all three providers again and calls the module method again; whether
     * instances are reused depends on those providers and the module.
     */
    @Override
    public DeleteAlbumHistoryUseCase get() {
        return provideInstance(
                module, comicHistoryLoaderProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    /**
     * Static creator taking the same four arguments as the constructor.
     */
    public static SchedulersProvidersFactory create(
            AppModule3 module,
            Provider<ComicHistoryLoader> comicHistoryLoaderProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        return new SchedulersProvidersFactory(module, comicHistoryLoaderProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    /**
     * Usable without a factory instance; the providers are resolved here, in the order loader, IO
     * scheduler, main scheduler.
     */
    public static DeleteAlbumHistoryUseCase provideInstance(
            AppModule3 module,
            Provider<ComicHistoryLoader> comicHistoryLoaderProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        return provideNonNull(
                module, comicHistoryLoaderProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    /**
     * Takes already resolved values, so callers holding plain dependencies can skip the Provider
     * wrappers.
     */
    public static DeleteAlbumHistoryUseCase provideNonNull(
            AppModule3 instance, ComicHistoryLoader comicHistoryLoader, Scheduler ioScheduler, Scheduler mainScheduler) {
        return NullChecks.checkNotNullWithMessage(
                instance.provideTaskExecutor(comicHistoryLoader, ioScheduler, mainScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
