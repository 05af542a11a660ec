/*
 * Dagger factory that returns the UI scheduler from the held SchedulerModule on each get call,
 * through the static proxy and provide methods. The module's result always passes through
 * NullChecks.checkNotNullWithMessage with a message about non-null providers.
 */
package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import com.wellatro.thor.inject.SchedulerModule;

public final class SchedulerFactory2 implements Factory<Scheduler> {
  public final SchedulerModule module;

  public SchedulerFactory2(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return proxyScheduler(module);
  }

  public static SchedulerFactory2 create(SchedulerModule module) {
    return new SchedulerFactory2(module);
  }

  public static Scheduler proxyScheduler(SchedulerModule instance) {
    return provideScheduler(instance);
  }

  public static Scheduler provideScheduler(SchedulerModule module) {
    return NullChecks.checkNotNullWithMessage(module.provideUiScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
