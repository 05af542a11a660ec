/*
 * Supplies IncreaseRefCountUseCase instances by handing a client and a scheduler to
 * VineModule2.provideVineRequest and rejecting a null result. The constructor and create only
 * store the three dependencies. get passes them to the static provide, which resolves both
 * providers and leaves the null check to provideChecked.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

public final class ServiceProvider implements Factory<IncreaseRefCountUseCase> {
    /**
     * The module is held directly rather than through a Provider, so every get() calls the same
     * module object.
     */
    public final VineModule2 provider;
    /**
     * Both this and the scheduler are resolved again on each get(), so these providers decide
     * whether the client and scheduler are shared across use cases.
     */
    public final Provider<VineApiClient> sourceFactory;
    public final Provider<Scheduler> scheduler;

    public ServiceProvider(VineModule2 provider, Provider<VineApiClient> sourceFactory, Provider<Scheduler> scheduler) {
        this.provider = provider;
        this.sourceFactory = sourceFactory;
        this.scheduler = scheduler;
    }

    @Override
    public IncreaseRefCountUseCase get() {
        return provide(provider, sourceFactory, scheduler);
    }

    public static ServiceProvider create(VineModule2 provider, Provider<VineApiClient> sourceFactory, Provider<Scheduler> scheduler) {
        return new ServiceProvider(provider, sourceFactory, scheduler);
    }

    /**
     * Resolves the client and scheduler on every call, so each get() asks the module for a new use
     * case.
     */
    public static IncreaseRefCountUseCase provide(VineModule2 instance, Provider<VineApiClient> sourceProvider, Provider<Scheduler> schedulerProvider) {
        return provideChecked(instance, sourceProvider.get(), schedulerProvider.get());
    }

    /**
     * A null from provideVineRequest throws instead of being returned.
     */
    public static IncreaseRefCountUseCase provideChecked(VineModule2 instance, VineApiClient source, Scheduler scheduler) {
        return NullChecks.checkNotNullWithMessage(instance.provideVineRequest(source, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
