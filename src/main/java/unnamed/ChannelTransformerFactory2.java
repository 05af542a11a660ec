/*
 * Dagger factory that keeps four providers and builds a NormalReadCacheUseCase on demand: get()
 * hands them to the static provide(), which pulls the repository and both schedulers into the
 * constructor and only then pulls the transformer set and passes it to
 * NormalReadCacheUseCase_MembersInjector. The static create() is a plain alias for the
 * constructor, and provide() can be called without any factory instance.
 */
package unnamed;

import com.wellatro.thor.domain.bean.ReadCacheResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalReadCacheUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a NormalReadCacheUseCase and then injects the transformer set into it.
 */
public final class ChannelTransformerFactory2 implements Factory<NormalReadCacheUseCase> {

    /**
     * Queried on every provide() call and passed as the use case's first constructor argument.
     */
    public final Provider<NormalChannelRepository> helperProvider;

    public final Provider<Scheduler> ioSchedulerProvider;

    /**
     * The io scheduler goes second and this main scheduler third in the constructor call; swapping
     * the two providers would swap the schedulers the use case receives.
     */
    public final Provider<Scheduler> mainSchedulerProvider;

    /**
     * Queried only after the use case exists, because injection needs a built instance.
     */
    public final Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
            transformersProvider;

    public ChannelTransformerFactory2(
            Provider<NormalChannelRepository> helperProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
                    transformersProvider) {
        this.helperProvider = helperProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.transformersProvider = transformersProvider;
    }

    @Override
    public NormalReadCacheUseCase get() {
        // Each get() builds a new NormalReadCacheUseCase and resolves the transformer set again.
        return provide(helperProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
    }

    public static ChannelTransformerFactory2 create(
            Provider<NormalChannelRepository> helperProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
                    transformersProvider) {
        return new ChannelTransformerFactory2(
                helperProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
    }

    public static NormalReadCacheUseCase provide(
            Provider<NormalChannelRepository> helperProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Set<ObservableTransformer<ReadCacheResponse<Card>, ReadCacheResponse<Card>>>>
                    transformersProvider) {
        NormalReadCacheUseCase instance =
                new NormalReadCacheUseCase(
                        helperProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
        // In this factory the transformer set reaches the instance only here, after its
        // constructor has returned.
        NormalReadCacheUseCase_MembersInjector.injectSetTransformers(instance, transformersProvider.get());
        return instance;
    }
}
