/*
 * Dagger factory that obtains a DecreaseRefCountUseCase from
 * VinePresenterModule.provideStatsTracker, given a VideoLiveCardRepository and a Scheduler. get()
 * resolves both providers on each call and passes them to the module, wrapping the result in a
 * non-null check.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;

public final class ServiceFactory implements Factory<DecreaseRefCountUseCase> {
    public final VinePresenterModule module;
    public final Provider<VideoLiveCardRepository> dataSourceProvider;
    public final Provider<Scheduler> schedulerProvider;

    public ServiceFactory(VinePresenterModule module, Provider<VideoLiveCardRepository> dataSourceProvider, Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ServiceFactory create(VinePresenterModule module, Provider<VideoLiveCardRepository> dataSourceProvider, Provider<Scheduler> schedulerProvider) {
        return new ServiceFactory(module, dataSourceProvider, schedulerProvider);
    }

    public static DecreaseRefCountUseCase provideService(VinePresenterModule module, Provider<VideoLiveCardRepository> dataSourceProvider, Provider<Scheduler> schedulerProvider) {
        // Providers are read in argument order, repository first, on every call.
        return provideServiceInstance(module, dataSourceProvider.get(), schedulerProvider.get());
    }

    public static DecreaseRefCountUseCase provideServiceInstance(VinePresenterModule module, VideoLiveCardRepository dataSource, Scheduler scheduler) {
        // The module method called is provideStatsTracker, whose return type must match
        // DecreaseRefCountUseCase.
        return NullChecks.checkNotNullWithMessage(module.provideStatsTracker(dataSource, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DecreaseRefCountUseCase get() {
        // No instance is kept, so any scoping depends on whatever wraps this factory.
        return provideService(module, dataSourceProvider, schedulerProvider);
    }
}
