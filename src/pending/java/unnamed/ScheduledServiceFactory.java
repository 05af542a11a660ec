/*
 * Supplies a UserFriendListUseCase. Each get resolves the IO and main Scheduler providers and
 * passes both to the module's provideUserFriendListUseCase. The result goes to
 * NullChecks.checkNotNullWithMessage with a message about non-@Nullable provides methods. Nothing
 * is cached, so each get returns whatever the module builds for that call.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ScheduledServiceFactory implements Factory<UserFriendListUseCase> {
  public final ServiceModule2 module;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public ScheduledServiceFactory(
      ServiceModule2 module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  public static ScheduledServiceFactory create(ServiceModule2 module,
                                            Provider<Scheduler> ioSchedulerProvider,
                                            Provider<Scheduler> mainSchedulerProvider) {
    return new ScheduledServiceFactory(module, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static UserFriendListUseCase provideFromProviders(
      ServiceModule2 module,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Both providers are resolved, IO before main, before the module is called, so provideValue
    // can also be used directly with schedulers already at hand.
    return provideValue(module, ioSchedulerProvider.get(), mainSchedulerProvider.get()); }

  public static UserFriendListUseCase provideValue(ServiceModule2 module, Scheduler ioScheduler, Scheduler mainScheduler) {
    return NullChecks.checkNotNullWithMessage(module.provideUserFriendListUseCase(ioScheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public UserFriendListUseCase get() {
    return provideFromProviders(module, ioSchedulerProvider, mainSchedulerProvider);
  }
}
