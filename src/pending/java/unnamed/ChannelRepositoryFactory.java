/*
 * Dagger factory that produces a CardListUseCase from VineChannelModule.provideDetailLoader. The
 * constructor and create only store the module and the three providers. Each get call resolves the
 * repository and both schedulers from their providers and passes them, with the module, to the
 * checked static method. That method rejects a null result through NullChecks with the standard
 * @Provides message. Nothing is cached, so every get builds a new result through the module.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChannelRepositoryFactory implements Factory<CardListUseCase> {
    public final VineChannelModule module;
    public final Provider<NormalChannelRepository> repositoryProvider;
    public final Provider<Scheduler> ioScheduler;
    public final Provider<Scheduler> mainScheduler;

    public ChannelRepositoryFactory(VineChannelModule module, Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> ioScheduler, Provider<Scheduler> mainScheduler) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    public static ChannelRepositoryFactory create(VineChannelModule module, Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> ioScheduler, Provider<Scheduler> mainScheduler) {
        return new ChannelRepositoryFactory(module, repositoryProvider, ioScheduler, mainScheduler);
    }

    public static CardListUseCase provideChannel(VineChannelModule module, Provider<NormalChannelRepository> repositoryProvider, Provider<Scheduler> ioScheduler, Provider<Scheduler> mainScheduler) {
        // The providers are resolved anew on each call, so a provider that is not scoped can give
        // different instances every time.
        return provideChannelChecked(module, repositoryProvider.get(), ioScheduler.get(), mainScheduler.get());
    }

    public static CardListUseCase provideChannelChecked(VineChannelModule module, NormalChannelRepository repository, Scheduler ioScheduler, Scheduler mainScheduler) {
        // The schedulers are passed in the order io, then main; swapping them would not be caught
        // by their types, since both are Scheduler.
        return NullChecks.checkNotNullWithMessage(module.provideDetailLoader(repository, ioScheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CardListUseCase get() {
        return provideChannel(this.module, this.repositoryProvider, this.ioScheduler, this.mainScheduler);
    }
}
