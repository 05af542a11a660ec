/*
 * Dagger factory that gets a DataHolder2 from ServiceModule2.provideDataHolder, passing it a
 * ProfileChannelList and IO and UI schedulers taken from providers. get hands the stored module
 * and providers to provideDataHolder, which resolves them. provideDataHolderChecked then calls the
 * module and runs the result through NullChecks.checkNotNullWithMessage.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SubscribeManagerFactory implements Factory<DataHolder2> {

    public final ServiceModule2 module;

    public final Provider<ProfileChannelList> repositoryProvider;

    public final Provider<Scheduler> ioSchedulerProvider;

    public final Provider<Scheduler> uiSchedulerProvider;

    public SubscribeManagerFactory(
            ServiceModule2 module,
            Provider<ProfileChannelList> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    public static SubscribeManagerFactory create(
            ServiceModule2 module,
            Provider<ProfileChannelList> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider) {
        return new SubscribeManagerFactory(
                module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }

    /**
     * All three providers are resolved on every call before the module is asked: repository first,
     * then the IO scheduler, then the UI scheduler. Nothing here keeps the result, so each get
     * returns whatever the module builds from fresh arguments.
     */
    public static DataHolder2 provideDataHolder(
            ServiceModule2 instance,
            Provider<ProfileChannelList> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider) {
        return provideDataHolderChecked(instance, repositoryProvider.get(),
                ioSchedulerProvider.get(), uiSchedulerProvider.get());
    }

    public static DataHolder2 provideDataHolderChecked(
            ServiceModule2 instance,
            ProfileChannelList service,
            Scheduler ioScheduler,
            Scheduler uiScheduler) {
        return NullChecks.checkNotNullWithMessage(
                instance.provideDataHolder(service, ioScheduler, uiScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DataHolder2 get() {
        return provideDataHolder(
                module, repositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
    }
}
