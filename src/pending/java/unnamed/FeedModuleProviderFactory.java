/*
 * Dagger factory that builds a RefreshUseCase2 through RefreshScopeModule.provideFetcher. Each
 * get() pulls a controller and the main and IO schedulers from their providers and passes them,
 * with the module, to provideNonNull, which rejects a null result. create is the static entry
 * point that wires the module and providers into a new factory.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModuleProviderFactory implements Factory<RefreshUseCase2> {
    public final RefreshScopeModule module;
    public final Provider<ThemeChannelListController> repositoryProvider;
    public final Provider<Scheduler> mainSchedulerProvider;
    public final Provider<Scheduler> ioSchedulerProvider;

    public FeedModuleProviderFactory(RefreshScopeModule module, Provider<ThemeChannelListController> repositoryProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    @Override
    public RefreshUseCase2 get() {
        // Nothing is cached here; each call asks every provider again, so reuse depends on how the
        // providers are scoped.
        return provideInstance(this.module, this.repositoryProvider, this.mainSchedulerProvider, this.ioSchedulerProvider);
    }

    public static RefreshUseCase2 provideInstance(RefreshScopeModule module, Provider<ThemeChannelListController> repositoryProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
        // Providers are read in argument order: repository, then main scheduler, then IO
        // scheduler.
        return provideNonNull(module, (ThemeChannelListController) repositoryProvider.get(), (Scheduler) mainSchedulerProvider.get(), (Scheduler) ioSchedulerProvider.get());
    }

    public static FeedModuleProviderFactory create(RefreshScopeModule module, Provider<ThemeChannelListController> repositoryProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
        return new FeedModuleProviderFactory(module, repositoryProvider, mainSchedulerProvider, ioSchedulerProvider);
    }

    public static RefreshUseCase2 provideNonNull(RefreshScopeModule module, ThemeChannelListController repository, Scheduler mainScheduler, Scheduler ioScheduler) {
        // Preconditions.checkNotNull throws NullPointerException with this message if
        // provideFetcher returns null.
        return (RefreshUseCase2) Preconditions.checkNotNull(module.provideFetcher(repository, mainScheduler, ioScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
