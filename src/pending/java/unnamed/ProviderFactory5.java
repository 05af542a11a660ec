/*
 * Supplies AlbumListLoader instances to Dagger from three providers: one for a ProviderSource and
 * two for schedulers. The constructor and create only store the providers. get hands them to the
 * static provideInstance, which calls each provider's get once and passes the three values to the
 * loader's constructor.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() builds a new AlbumListLoader from fresh provider values. Nothing is cached here.
 */
public final class ProviderFactory5 implements Factory<AlbumListLoader> {

    public final Provider<ProviderSource> serviceProvider;
    public final Provider<Scheduler> schedulerProvider;
    public final Provider<Scheduler> observerProvider;

    public ProviderFactory5(Provider<ProviderSource> serviceProvider, Provider<Scheduler> schedulerProvider,
            Provider<Scheduler> observerProvider) {
        this.serviceProvider = serviceProvider;
        this.schedulerProvider = schedulerProvider;
        this.observerProvider = observerProvider;
    }

    public static ProviderFactory5 create(Provider<ProviderSource> serviceProvider,
            Provider<Scheduler> schedulerProvider, Provider<Scheduler> observerProvider) {
        return new ProviderFactory5(serviceProvider, schedulerProvider, observerProvider);
    }

    /**
     * Static, so the same construction runs with any three providers and no factory. If a provider
     * throws, the exception leaves this method before any loader is built.
     */
    public static AlbumListLoader provideInstance(Provider<ProviderSource> serviceProvider,
                                              Provider<Scheduler> schedulerProvider, Provider<Scheduler> observerProvider) {
        // Order matters: schedulerProvider's value goes second and observerProvider's third.
        return new AlbumListLoader(serviceProvider.get(), schedulerProvider.get(), observerProvider.get());
    }

    @Override
    public AlbumListLoader get() {
        return provideInstance(serviceProvider, schedulerProvider, observerProvider);
    }
}
