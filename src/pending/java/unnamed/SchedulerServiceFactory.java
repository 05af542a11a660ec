package unnamed;

import io.reactivex.Scheduler;

/**
 * Provider of FriendCheckUseCase built by the module from an io and a main Scheduler.
 */
public final class SchedulerServiceFactory implements ProviderFactory<FriendCheckUseCase> {
    public final  ServiceModule2 module;
    public final Provider2<Scheduler> ioSchedulerProvider;
    public final Provider2<Scheduler> mainSchedulerProvider;

    public SchedulerServiceFactory(ServiceModule2 module, Provider2<Scheduler> ioSchedulerProvider, Provider2<Scheduler> mainSchedulerProvider) {
        this.module = module;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    public static SchedulerServiceFactory create(ServiceModule2 module, Provider2<Scheduler> ioSchedulerProvider, Provider2<Scheduler> mainSchedulerProvider) {
        return new SchedulerServiceFactory(module, ioSchedulerProvider, mainSchedulerProvider);
    }

    public static FriendCheckUseCase provideInstance(ServiceModule2 module, Provider2<Scheduler> ioSchedulerProvider, Provider2<Scheduler> mainSchedulerProvider) {
        // Both scheduler providers are resolved on every call, and the module is asked again each
        // time.
        return proxyProvide(module, ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    public static FriendCheckUseCase proxyProvide(ServiceModule2 instance, Scheduler ioScheduler, Scheduler uiScheduler) {
        // The module's result must not be null; it is checked with the provider-contract message.
        return NullChecks.checkNotNullWithMessage(instance.provideFriendCheckUseCase(ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FriendCheckUseCase get() {
        return provideInstance(module, ioSchedulerProvider, mainSchedulerProvider);
    }
}
