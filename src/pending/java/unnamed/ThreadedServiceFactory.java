/*
 * Dagger factory that builds a ThreadedService from a ProviderSource and two Schedulers. It draws
 * them from their providers at the moment get or provideInstance is called.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ThreadedServiceFactory implements Factory<ThreadedService> {
    public final Provider<ProviderSource> repositoryProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;

    public ThreadedServiceFactory(Provider<ProviderSource> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override
    public ThreadedService get() {
        // Providers are resolved anew on every call, so each get constructs a separate
        // ThreadedService.
        return provideInstance(this.repositoryProvider, this.ioSchedulerProvider, this.mainSchedulerProvider);
    }

    public static ThreadedServiceFactory create(Provider<ProviderSource> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        return new ThreadedServiceFactory(repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    public static ThreadedService provideInstance(Provider<ProviderSource> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        // The io scheduler goes second and the main scheduler third. Both are typed Scheduler, so
        // swapping them would still compile but change which thread each role uses.
        return new ThreadedService(repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }
}
