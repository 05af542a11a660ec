/*
 * Builds a FriendCheckUseCase from ServiceModule2 and hands it an I/O Scheduler and a main-thread
 * Scheduler. get() goes through provideInstance, which reads both scheduler providers, and then
 * through proxyProvide, which calls the module.
 */
package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Factory;

public final class SchedulerServiceFactory implements Factory<FriendCheckUseCase> {
    public final  ServiceModule2 module;
    public final Factory<Scheduler> ioSchedulerProvider;
    public final Factory<Scheduler> mainSchedulerProvider;

    public SchedulerServiceFactory(ServiceModule2 module, Factory<Scheduler> ioSchedulerProvider, Factory<Scheduler> mainSchedulerProvider) {
        this.module = module;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    public static SchedulerServiceFactory create(ServiceModule2 module, Factory<Scheduler> ioSchedulerProvider, Factory<Scheduler> mainSchedulerProvider) {
        return new SchedulerServiceFactory(module, ioSchedulerProvider, mainSchedulerProvider);
    }

    public static FriendCheckUseCase provideInstance(ServiceModule2 module, Factory<Scheduler> ioSchedulerProvider, Factory<Scheduler> mainSchedulerProvider) {
        // The I/O scheduler is fetched before the main one, and the order must stay this way
        // because proxyProvide takes the I/O scheduler first and the UI scheduler second.
        return proxyProvide(module, ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    public static FriendCheckUseCase proxyProvide(ServiceModule2 instance, Scheduler ioScheduler, Scheduler uiScheduler) {
        // A null use case from the module is checked here with this message rather than returned.
        return NullChecks.checkNotNullWithMessage(instance.provideFriendCheckUseCase(ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FriendCheckUseCase get() {
        return provideInstance(module, ioSchedulerProvider, mainSchedulerProvider);
    }
}
