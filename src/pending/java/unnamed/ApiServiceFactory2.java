/*
 * Dagger factory that builds an ApiServiceClient by calling
 * RefreshDataModule2.provideSubscribeUseCase with a ComicChapterDataSource and two Schedulers. get
 * calls provideService, which reads each of the three providers and passes the values to
 * provideServiceInstance. provideServiceInstance checks the module's result with
 * NullChecks.checkNotNullWithMessage. Nothing is cached here, so every get asks the providers and
 * the module again.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ApiServiceFactory2 implements Factory<ApiServiceClient> {

    /**
     * The module and the three providers are stored exactly as given and are read again on every
     * get.
     */
    public final RefreshDataModule2 module;
    public final Provider<ComicChapterDataSource> dataSourceProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> uiSchedulerProvider;

    public ApiServiceFactory2(RefreshDataModule2 module, Provider<ComicChapterDataSource> dataSourceProvider,
                          Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    /**
     * Static creator that can be used instead of the constructor; it only stores the four
     * arguments.
     */
    public static ApiServiceFactory2 create(RefreshDataModule2 module, Provider<ComicChapterDataSource> dataSourceProvider,
            Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        return new ApiServiceFactory2(module, dataSourceProvider,
                ioSchedulerProvider,uiSchedulerProvider);
    }

    public static ApiServiceClient provideService(RefreshDataModule2 module, Provider<ComicChapterDataSource> dataSourceProvider,
                                           Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
        // The providers are read in this order: data source, io scheduler, ui scheduler.
        return provideServiceInstance(module, dataSourceProvider.get(), ioSchedulerProvider.get(),uiSchedulerProvider.get());
    }

    public static ApiServiceClient provideServiceInstance(RefreshDataModule2 module, ComicChapterDataSource dataSource,
                                                   Scheduler schedulerProvider, Scheduler uiSchedulerProvider) {
        return NullChecks.checkNotNullWithMessage(module.provideSubscribeUseCase(dataSource, schedulerProvider, uiSchedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiServiceClient get() {
        return provideService(module, dataSourceProvider, ioSchedulerProvider, uiSchedulerProvider);
    }
}
