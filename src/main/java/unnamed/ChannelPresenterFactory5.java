/*
 * Builds a RefreshNormalChannelUseCase from four providers: the normal channel repository, the IO
 * and main schedulers, and a set of ChannelResponse transformers. The use case is constructed from
 * the first three. The transformer set is then injected through ChannelTransformerInjector. Each
 * get() runs the whole build again and returns a new use case; nothing is cached.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ChannelPresenterFactory5 implements Factory<RefreshNormalChannelUseCase> {
    public final Provider<NormalChannelRepository> sourceProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;
    public final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> transformersProvider;

    public ChannelPresenterFactory5(Provider<NormalChannelRepository> sourceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> transformersProvider) {
        this.sourceProvider = sourceProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.transformersProvider = transformersProvider;
    }

    public static ChannelPresenterFactory5 create(Provider<NormalChannelRepository> sourceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> transformersProvider) {
        return new ChannelPresenterFactory5(sourceProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
    }

    /**
     * Reads each provider exactly once per build.
     */
    public static RefreshNormalChannelUseCase newInstance(Provider<NormalChannelRepository> sourceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> transformersProvider) {
        // Whether the repository and schedulers are shared or new on each call depends on the
        // providers, not on this factory.
        RefreshNormalChannelUseCase refreshNormalChannelUseCase = new RefreshNormalChannelUseCase(sourceProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
        // The transformers arrive only after the constructor returns, so until this line the use
        // case holds none.
        ChannelTransformerInjector.injectTransformers(refreshNormalChannelUseCase, transformersProvider.get());
        return refreshNormalChannelUseCase;
    }

    @Override
    public RefreshNormalChannelUseCase get() {
        return newInstance(this.sourceProvider, this.ioSchedulerProvider, this.mainSchedulerProvider, this.transformersProvider);
    }
}
