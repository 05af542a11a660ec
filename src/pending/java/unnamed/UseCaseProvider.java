/*
 * Dagger-style factory for the use case that maps ItemPageRequest queries to ItemPage results,
 * built by RefreshModule9.provideLoader. It holds the module together with providers for the
 * following-list loader, a worker scheduler and a UI scheduler. Each get call resolves all three
 * providers, so any scoping is left to them, and hands the values to the module. The result goes
 * through NullChecks.checkNotNullWithMessage before it is returned.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class UseCaseProvider implements Factory<RepositoryUseCase2<ProfileInfoProvider, ItemPageRequest, ItemPage>> {
  public final RefreshModule9 module;

  public final Provider<FollowingListLoader> sourceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public UseCaseProvider(RefreshModule9 module, Provider<FollowingListLoader> sourceProvider,
      Provider<Scheduler> schedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RepositoryUseCase2<ProfileInfoProvider, ItemPageRequest, ItemPage> get() {
    return provideUseCase(module, sourceProvider, schedulerProvider, uiSchedulerProvider);
  }

  public static UseCaseProvider create(RefreshModule9 module,
      Provider<FollowingListLoader> sourceProvider, Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new UseCaseProvider(module, sourceProvider, schedulerProvider, uiSchedulerProvider);
  }

  public static RepositoryUseCase2<ProfileInfoProvider, ItemPageRequest, ItemPage> provideUseCase(
      RefreshModule9 instance, Provider<FollowingListLoader> source,
      Provider<Scheduler> scheduler, Provider<Scheduler> uiScheduler) {
    // Provider.get is called once for each argument, in the order source, scheduler, UI scheduler,
    // before the module method runs.
    return provideUseCaseChecked(instance, source.get(), scheduler.get(), uiScheduler.get());
  }

  public static RepositoryUseCase2<ProfileInfoProvider, ItemPageRequest, ItemPage> provideUseCaseChecked(
      RefreshModule9 instance, FollowingListLoader source, Scheduler scheduler,
      Scheduler uiScheduler) {
    return NullChecks.checkNotNullWithMessage(instance.provideLoader(source, scheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
