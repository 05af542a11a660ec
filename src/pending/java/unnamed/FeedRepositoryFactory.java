/*
 * Dependency-injection factory that builds a BaseRefreshUseCase from the video immerse module, a
 * feed data source and two schedulers. get resolves each provider at call time, passes the values
 * to the module's provideCardPresenterHelper and rejects a null result.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FeedRepositoryFactory implements Factory<BaseRefreshUseCase> {
    public final VideoImmerseModule module;
    /**
     * Providers are stored rather than values, so each get call asks them again and may receive
     * new instances, depending on how they are bound.
     */
    public final Provider<FeedDataSource> dataSourceProvider;
    public final Provider<Scheduler> subscribeOnSchedulerProvider;
    public final Provider<Scheduler> observeOnSchedulerProvider;

    public FeedRepositoryFactory(
            VideoImmerseModule module,
            Provider<FeedDataSource> dataSourceProvider,
            Provider<Scheduler> subscribeOnSchedulerProvider,
            Provider<Scheduler> observeOnSchedulerProvider) {
      this.module = module;
      this.dataSourceProvider = dataSourceProvider;
      this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
      this.observeOnSchedulerProvider = observeOnSchedulerProvider;
    }

    public static FeedRepositoryFactory create(
            VideoImmerseModule module, Provider<FeedDataSource> dataSourceProvider, Provider<Scheduler> subscribeOnSchedulerProvider, Provider<Scheduler> observeOnSchedulerProvider) {
      return new FeedRepositoryFactory(module, dataSourceProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
    }

    @Override
    public BaseRefreshUseCase get() {
       return provideInstance(module, dataSourceProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
    }

    public static BaseRefreshUseCase provideInstance(VideoImmerseModule module, Provider<FeedDataSource> dataSourceProvider, Provider<Scheduler> subscribeOnSchedulerProvider, Provider<Scheduler> observeOnSchedulerProvider) {
    // The three providers are queried in argument order, data source first, on every call; nothing
    // is cached here.
    return provideFromModule(module, dataSourceProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get());
    }

    public static BaseRefreshUseCase provideFromModule(VideoImmerseModule instance, FeedDataSource dataSource, Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
    // A null from the module fails the check with the quoted message.
    return NullChecks.checkNotNullWithMessage(instance.provideCardPresenterHelper(dataSource, subscribeOnScheduler, observeOnScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
