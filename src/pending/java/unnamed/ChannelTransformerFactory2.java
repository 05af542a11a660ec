package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a ChannelTransformer and then injects the transformer set into it.
 */
public final class ChannelTransformerFactory2 implements Factory<ChannelTransformer> {

    public final Provider<CardRepository3> helperProvider;

    public final Provider<Scheduler> ioSchedulerProvider;

    public final Provider<Scheduler> mainSchedulerProvider;

    public final Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>>
            transformersProvider;

    public ChannelTransformerFactory2(
            Provider<CardRepository3> helperProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>>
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
            Provider<CardRepository3> helperProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>>
                    transformersProvider) {
        return new ChannelTransformerFactory2(
                helperProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
    }

    public static ChannelTransformer provide(
            Provider<CardRepository3> helperProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>>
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
