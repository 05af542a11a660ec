package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new ChannelCardUseCase on every get(); nothing is cached between calls.
 */
public final class PresenterFactory5 implements Factory<ChannelCardUseCase> {
    public final Provider<CardRepository2> modelProvider;

    public final Provider<Scheduler> mainSchedulerProvider;

    public final Provider<Scheduler> ioSchedulerProvider;

    public final Provider<Set<ObservableTransformer<ChannelCardList, ChannelCardList>>> transformersProvider;

    public PresenterFactory5(
            Provider<CardRepository2> modelProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Set<ObservableTransformer<ChannelCardList, ChannelCardList>>> transformersProvider) {
        this.modelProvider = modelProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.transformersProvider = transformersProvider;
    }

    public static PresenterFactory5 create(
            Provider<CardRepository2> modelProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Set<ObservableTransformer<ChannelCardList, ChannelCardList>>> transformersProvider) {
        return new PresenterFactory5(modelProvider, mainSchedulerProvider, ioSchedulerProvider, transformersProvider);
    }

    /**
     * The repository and both schedulers are pulled from their providers once per instance and
     * passed to the constructor.
     */
    public static ChannelCardUseCase newInstance(
            Provider<CardRepository2> modelProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Set<ObservableTransformer<ChannelCardList, ChannelCardList>>> transformersProvider) {
        ChannelCardUseCase instance =
                new ChannelCardUseCase(modelProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
        // The transformer set is not a constructor argument, so it is injected after construction
        // and before the instance is returned.
        ChannelCardUseCaseInjector.injectTransformers(instance, transformersProvider.get());
        return instance;
    }

    @Override
    public ChannelCardUseCase get() {
        return newInstance(modelProvider, mainSchedulerProvider, ioSchedulerProvider, transformersProvider);
    }
}
