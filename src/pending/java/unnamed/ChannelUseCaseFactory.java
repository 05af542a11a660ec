/*
 * Dagger factory that supplies a CardListUseCase by taking a repository and two schedulers from
 * their providers and passing them to VineModule.provideCardUseCase. Nothing is cached here: each
 * get() call reads all three providers again and calls the module again.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelUseCaseFactory implements Factory<CardListUseCase> {
    public final VineModule module;
    public final Provider<NormalChannelRepository> repositoryProvider;
    public final Provider<Scheduler> schedulerProvider;
    public final Provider<Scheduler> ioSchedulerProvider;

    public ChannelUseCaseFactory(VineModule module, Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    public static ChannelUseCaseFactory create(VineModule module, Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
        return new ChannelUseCaseFactory(module, repositoryProvider, schedulerProvider, ioSchedulerProvider);
    }

    /**
     * Reads each provider once per call, in the order repository, scheduler, io scheduler, then
     * delegates to provideUseCase.
     */
    public static CardListUseCase provideInstance(VineModule module, Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
        return provideUseCase(module, repositoryProvider.get(), schedulerProvider.get(), ioSchedulerProvider.get());
    }

    public static CardListUseCase provideUseCase(VineModule module, NormalChannelRepository repository, Scheduler scheduler, Scheduler ioScheduler) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so callers never receive null from this factory.
        return Preconditions.checkNotNull(module.provideCardUseCase(repository, scheduler, ioScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CardListUseCase get() {
        return provideInstance(module, repositoryProvider, schedulerProvider, ioSchedulerProvider);
    }
}
