package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

/**
 * Builds a ChannelTransformer and then injects the transformer set into it.
 */
public final class ChannelTransformerFactory2 implements Provider2<ChannelTransformer> {

    public final cz6<CardRepository3> helperProvider;

    public final cz6<Scheduler> ioSchedulerProvider;

    public final cz6<Scheduler> mainSchedulerProvider;

    public final cz6<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>>
            transformersProvider;

    public ChannelTransformerFactory2(
            cz6<CardRepository3> helperProvider,
            cz6<Scheduler> ioSchedulerProvider,
            cz6<Scheduler> mainSchedulerProvider,
            cz6<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>>
                    transformersProvider) {
        this.helperProvider = helperProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.transformersProvider = transformersProvider;
    }

    @Override
    public ChannelTransformer get() {
        // Each get() builds a new ChannelTransformer and resolves the transformer set again.
        return provide(helperProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
    }

    public static ChannelTransformerFactory2 create(
            cz6<CardRepository3> helperProvider,
            cz6<Scheduler> ioSchedulerProvider,
            cz6<Scheduler> mainSchedulerProvider,
            cz6<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>>
                    transformersProvider) {
        return new ChannelTransformerFactory2(
                helperProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
    }

    public static ChannelTransformer provide(
            cz6<CardRepository3> helperProvider,
            cz6<Scheduler> ioSchedulerProvider,
            cz6<Scheduler> mainSchedulerProvider,
            cz6<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>>
                    transformersProvider) {
        // The constructor dependencies are resolved first. Until the next step runs, the instance
        // has no transformers.
        ChannelTransformer instance =
                new ChannelTransformer(
                        helperProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
        // Injection has to happen before returning, or callers receive an instance without the
        // transformer set.
        CardTransformersInjector2.injectTransformers(instance, transformersProvider.get());
        return instance;
    }
}
