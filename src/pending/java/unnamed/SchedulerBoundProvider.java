/*
 * Factory yielding a DecreaseRefCountUseCase from VineModule2.provideVineUseCase. Each get()
 * resolves the VineApiClient and Scheduler providers again and calls the module again. The
 * module's result passes through NullChecks.checkNotNullWithMessage before it is returned.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;

public final class SchedulerBoundProvider implements Factory<DecreaseRefCountUseCase> {
    public final VineModule2 module;
    public final Provider<VineApiClient> source;
    public final Provider<Scheduler> scheduler;

    public SchedulerBoundProvider(VineModule2 module, Provider<VineApiClient> source, Provider<Scheduler> scheduler) {

        this.module = module;
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public DecreaseRefCountUseCase get() {
        return provide(module, source, scheduler);
    }

    public static SchedulerBoundProvider create(VineModule2 module, Provider<VineApiClient> source, Provider<Scheduler> scheduler) {

        return new SchedulerBoundProvider(module, source, scheduler);
    }

    public static DecreaseRefCountUseCase provide(VineModule2 instance, Provider<VineApiClient> source, Provider<Scheduler> scheduler) {

        // Provider values are obtained here, so provideNonNull works on plain instances and can be
        // called directly.
        return provideNonNull(instance, source.get(), scheduler.get());
    }

    public static DecreaseRefCountUseCase provideNonNull(VineModule2 instance, VineApiClient source, Scheduler scheduler) {

        // The message string is attached to the null check on the module's return value.
        return NullChecks.checkNotNullWithMessage(instance.provideVineUseCase(source, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
