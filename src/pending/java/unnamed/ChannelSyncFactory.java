package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new DataRepository on every get(); nothing is cached here, so each call pulls fresh
 * values from all three providers.
 */
public final class ChannelSyncFactory implements Factory<DataRepository> {
    public final Provider<ReferenceCounted> repositoryProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;

    public ChannelSyncFactory(Provider<ReferenceCounted> repositoryProvider,
                                     Provider<Scheduler> ioSchedulerProvider,
                                     Provider<Scheduler> mainSchedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    public static ChannelSyncFactory create(Provider<ReferenceCounted> repositoryProvider,
                                                   Provider<Scheduler> ioSchedulerProvider,
                                                   Provider<Scheduler> mainSchedulerProvider) {
        return new ChannelSyncFactory(repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    /**
     * Resolves each provider once per call, in the order repository, io scheduler, main scheduler.
     */
    public static DataRepository provideInstance(Provider<ReferenceCounted> repositoryProvider,
                                               Provider<Scheduler> ioSchedulerProvider,
                                               Provider<Scheduler> mainSchedulerProvider) {
        return new DataRepository(repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    @Override
    public DataRepository get() {
        return provideInstance(repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
    }
}
