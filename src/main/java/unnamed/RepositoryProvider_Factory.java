/*
 * Supplies MiguDeleteFavoriteUseCase instances by delegating to
 * MiguFavoriteModule.provideMiguDeleteFavoriteUseCase with a repository and two schedulers. These
 * are drawn fresh from their providers on every get. Callers can build the use case either from
 * providers or from already resolved values, and both paths end in provideRepositoryInstance.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.data.MiguFavoriteRepository;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain.MiguDeleteFavoriteUseCase;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.inject.MiguFavoriteModule;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a MiguDeleteFavoriteUseCase from the module, using one MiguFavoriteRepository and two schedulers.
 */
public final class RepositoryProvider_Factory implements Factory<MiguDeleteFavoriteUseCase> {
    public final Provider<MiguFavoriteRepository> apiProvider;
    /**
     * Passed to the module method as the first scheduler argument, ahead of mainSchedulerProvider;
     * swapping the two providers would swap the schedulers the module receives.
     */
    public final Provider<Scheduler> ioSchedulerProvider;
    public final MiguFavoriteModule module;
    public final Provider<Scheduler> mainSchedulerProvider;

    public RepositoryProvider_Factory(MiguFavoriteModule contextModule3, Provider<MiguFavoriteRepository> provider, Provider<Scheduler> provider2, Provider<Scheduler> provider3) {
        this.module = contextModule3;
        this.apiProvider = provider;
        this.ioSchedulerProvider = provider2;
        this.mainSchedulerProvider = provider3;
    }

    public static RepositoryProvider_Factory create(MiguFavoriteModule contextModule3, Provider<MiguFavoriteRepository> provider, Provider<Scheduler> provider2, Provider<Scheduler> provider3) {
        return new RepositoryProvider_Factory(contextModule3, provider, provider2, provider3);
    }

    public static MiguDeleteFavoriteUseCase provideRepository(MiguFavoriteModule contextModule3, Provider<MiguFavoriteRepository> provider, Provider<Scheduler> provider2, Provider<Scheduler> provider3) {
        // Resolves each provider once per call, in this order: repository, io scheduler, main
        // scheduler.
        return provideRepositoryInstance(contextModule3, provider.get(), provider2.get(), provider3.get());
    }

    public static MiguDeleteFavoriteUseCase provideRepositoryInstance(MiguFavoriteModule contextModule3, MiguFavoriteRepository dataSource, Scheduler scheduler, Scheduler scheduler2) {
        // The module's result is passed through NullChecks.checkNotNullWithMessage before it is
        // returned.
        return NullChecks.checkNotNullWithMessage(contextModule3.provideMiguDeleteFavoriteUseCase(dataSource, scheduler, scheduler2), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MiguDeleteFavoriteUseCase get() {
        return provideRepository(this.module, this.apiProvider, this.ioSchedulerProvider, this.mainSchedulerProvider);
    }
}
