/*
 * Dagger factory producing the CachedUseCase of Cards for a normal channel. get() resolves the
 * repository and both schedulers from their providers, passes them with the module to
 * VineModule.provideFeedUseCase, and runs the result through a null check. Nothing is cached, so
 * each get() resolves the providers again and asks the module for a new use case.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class NormalChannelDocumentsFactory implements Factory<CachedUseCase<Card>> {
    public final VineModule module;

    public final Provider<NormalChannelRepository> repositoryProvider;

    /**
     * Both scheduler providers have the same type, so the compiler cannot catch them being
     * swapped; the io-then-main order must match in the constructor, create and
     * provideFeedUseCase.
     */
    public final Provider<Scheduler> ioSchedulerProvider;

    public final Provider<Scheduler> mainSchedulerProvider;

    public NormalChannelDocumentsFactory(VineModule module,
            Provider<NormalChannelRepository> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    public static NormalChannelDocumentsFactory create(VineModule module,
            Provider<NormalChannelRepository> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        return new NormalChannelDocumentsFactory(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    public static CachedUseCase<Card> provideInstance(VineModule module,
            Provider<NormalChannelRepository> repositoryProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider) {
        // Providers are resolved in argument order: repository first, then the io scheduler, then
        // the main scheduler.
        return proxyProvideChannelCards(module, repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    public static CachedUseCase<Card> proxyProvideChannelCards(VineModule instance,
            NormalChannelRepository repository, Scheduler ioScheduler, Scheduler mainScheduler) {
        // A null from provideFeedUseCase goes to NullChecks with the non-@Nullable message instead
        // of being returned as is.
        return NullChecks.checkNotNullWithMessage(instance.provideFeedUseCase(repository, ioScheduler, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CachedUseCase<Card> get() {
        return provideInstance(module, repositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
    }
}
