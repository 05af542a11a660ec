/*
 * Dagger factory that builds a new FeedListUseCase on every get call, pulling the repository and
 * two schedulers from their providers at that moment. Nothing is cached here, so each call asks
 * each provider afresh, and whether they return shared instances depends on how they are bound.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SchedulingPresenterFactory implements Factory<FeedListUseCase> {
  public final Provider<DiscoveryFeedRepository> presenterProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<Scheduler> observeSchedulerProvider;

  public SchedulingPresenterFactory(Provider<DiscoveryFeedRepository> presenterProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> observeSchedulerProvider) {  
    this.presenterProvider = presenterProvider;  
    this.schedulerProvider = schedulerProvider;  
    this.observeSchedulerProvider = observeSchedulerProvider;  
  }

  @Override
  public FeedListUseCase get() {  
    return newInstance(presenterProvider, schedulerProvider, observeSchedulerProvider);
  }

  public static SchedulingPresenterFactory create(Provider<DiscoveryFeedRepository> presenterProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> observeSchedulerProvider) {  
    return new SchedulingPresenterFactory(presenterProvider, schedulerProvider, observeSchedulerProvider);
  }

  public static FeedListUseCase newInstance(Provider<DiscoveryFeedRepository> presenterProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> observeSchedulerProvider) {  
    // Both scheduler arguments have the type Scheduler, so the compiler would not catch a swap;
    // the order is schedulerProvider first, then observeSchedulerProvider.
    return new FeedListUseCase(presenterProvider.get(), schedulerProvider.get(), observeSchedulerProvider.get());
  }
}
