/*
 * Dagger-style factory that builds a DecreaseRefCountUseCase from a reference counter and two
 * schedulers. The constructor and create only store the three providers. provideInstance resolves
 * them in the order repository, io, main and passes the results straight to the use case
 * constructor. get delegates to it with the stored providers.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.IReferenceCounter;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new DecreaseRefCountUseCase on every get(); nothing is cached here, so each call pulls fresh
 * values from all three providers.
 */
public final class ChannelSyncFactory implements Factory<DecreaseRefCountUseCase> {
    public final Provider<IReferenceCounter> repositoryProvider;
    /**
     * The io and main providers share the type Provider<Scheduler>, so swapping them at
     * construction still compiles but hands each scheduler the other's role.
     */
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;

    public ChannelSyncFactory(Provider<IReferenceCounter> repositoryProvider,
                                     Provider<Scheduler> ioSchedulerProvider,
                                     Provider<Scheduler> mainSchedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    public static ChannelSyncFactory create(Provider<IReferenceCounter> repositoryProvider,
                                                   Provider<Scheduler> ioSchedulerProvider,
                                                   Provider<Scheduler> mainSchedulerProvider) {
        return new ChannelSyncFactory(repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    /**
     * Static, so code holding only the providers can build an instance without a factory object.
     * The io scheduler is passed before the main one, matching the use case constructor's
     * parameter order.
     */
    public static DecreaseRefCountUseCase provideInstance(Provider<IReferenceCounter> repositoryProvider,
                                               Provider<Scheduler> ioSchedulerProvider,
                                               Provider<Scheduler> mainSchedulerProvider) {
        return new DecreaseRefCountUseCase(repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    @Override
    public DecreaseRefCountUseCase get() {
        return provideInstance(repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
    }
}
