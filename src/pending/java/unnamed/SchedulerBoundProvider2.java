/*
 * Dagger factory for the load-more use case: get() hands the module and three providers to the
 * static provide(), which queries the repository and both schedulers, and provideChecked() passes
 * them to the module's provideDataManager and checks the result for null before returning it. The
 * static methods let callers skip the factory instance.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.thor.domain.LoadMoreUseCase;

/**
 * Builds a LoadMoreUseCase through the module.
 */
public final class SchedulerBoundProvider2 implements Factory<LoadMoreUseCase<ProfileInfoProvider, LoadRequest, ItemPage>> {

    /**
     * Held directly rather than as a provider, so every get() calls the same module instance.
     */
    public final RefreshModule9 module;

    public final Provider<FollowingListLoader> repositoryProvider;

    public final Provider<Scheduler> ioSchedulerProvider;

    public final Provider<Scheduler> mainSchedulerProvider;

    public SchedulerBoundProvider2(
            RefreshModule9 module,
            Provider<FollowingListLoader> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override
    public LoadMoreUseCase<ProfileInfoProvider, LoadRequest, ItemPage> get() {
        return provide(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    public static SchedulerBoundProvider2 create(RefreshModule9 module,
                                                 Provider<FollowingListLoader> repositoryProvider,
                                                 Provider<Scheduler> ioSchedulerProvider,
                                                 Provider<Scheduler> mainSchedulerProvider) {
        return new SchedulerBoundProvider2(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    public static LoadMoreUseCase<ProfileInfoProvider, LoadRequest, ItemPage> provide(
            RefreshModule9 instance,
            Provider<FollowingListLoader> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        // The three providers are queried on every call; this factory caches no use case.
        return provideChecked(
                instance, repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    public static LoadMoreUseCase<ProfileInfoProvider, LoadRequest, ItemPage> provideChecked(
            RefreshModule9 instance,
            FollowingListLoader repository,
            Scheduler ioScheduler,
            Scheduler mainScheduler) {
        // The module's result goes through a null check carrying the @Provides message before it
        // is returned.
        return NullChecks.checkNotNullWithMessage(
                instance.provideDataManager(repository, ioScheduler, mainScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
