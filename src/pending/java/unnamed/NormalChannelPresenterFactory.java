/*
 * Dagger factory that supplies an IncreaseRefCountUseCase by calling
 * VineChannelModule.provideRefreshUseCase with a NormalChannelRepository and a main Scheduler. get
 * goes through proxyProvide, which takes both values from their providers on every call, so this
 * class caches nothing.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

public final class NormalChannelPresenterFactory implements Factory<IncreaseRefCountUseCase> {
    public final VineChannelModule vineChannelModule;
    public final Provider<NormalChannelRepository> sourceProvider;
    public final Provider<Scheduler> mainSchedulerProvider;

    public NormalChannelPresenterFactory(VineChannelModule vineChannelModule, Provider<NormalChannelRepository> sourceProvider, Provider<Scheduler> mainSchedulerProvider) {
        this.vineChannelModule = vineChannelModule;
        this.sourceProvider = sourceProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    public static NormalChannelPresenterFactory create(VineChannelModule vineChannelModule, Provider<NormalChannelRepository> sourceProvider, Provider<Scheduler> mainSchedulerProvider) {
        return new NormalChannelPresenterFactory(vineChannelModule, sourceProvider, mainSchedulerProvider);
    }

    public static IncreaseRefCountUseCase proxyProvide(VineChannelModule vineChannelModule, Provider<NormalChannelRepository> sourceProvider, Provider<Scheduler> mainSchedulerProvider) {
        // Resolves both providers once per call, repository first, then scheduler.
        return provideNormalChannelPresenter(vineChannelModule, sourceProvider.get(), mainSchedulerProvider.get());
    }

    /**
     * Can be called directly with ready instances, bypassing the providers.
     */
    public static IncreaseRefCountUseCase provideNormalChannelPresenter(VineChannelModule instance,
                                                                        NormalChannelRepository source,
                                                                        Scheduler mainScheduler) {
        // The module's result passes through NullChecks.checkNotNullWithMessage with the
        // non-@Nullable message before it is returned.
        return NullChecks.checkNotNullWithMessage(instance.provideRefreshUseCase(source, mainScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IncreaseRefCountUseCase get() {
        return proxyProvide(this.vineChannelModule, this.sourceProvider, this.mainSchedulerProvider);
    }
}
