/*
 * Dagger factory that asks a SchedulerModule for its IO scheduler each time get is called. If the
 * module returns null, it fails with Dagger's standard message for a non-nullable provider.
 */
package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import com.wellatro.thor.inject.SchedulerModule;

public final class SchedulerFactory implements Factory<Scheduler> {
    public final SchedulerModule module;

    public SchedulerFactory(SchedulerModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideScheduler(module);
    }

    /**
     * Only wraps the module. No scheduler is requested until get runs.
     */
    public static SchedulerFactory create(SchedulerModule module) {
        return new SchedulerFactory(module);
    }

    public static Scheduler provideScheduler(SchedulerModule instance) {
        return checkedScheduler(instance);
    }

    public static Scheduler checkedScheduler(SchedulerModule instance) {
        return NullChecks.checkNotNullWithMessage(instance.provideIoScheduler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
