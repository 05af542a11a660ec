package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SchedulerPresenterFactory implements Factory<SchedulerPresenter> {
    public final Provider<CardRepository2> repository;
    public final Provider<Scheduler> ioScheduler;
    public final Provider<Scheduler> mainScheduler;
    public final Provider<Set<ObservableTransformer<ChannelCardList, ChannelCardList>>> transformers;

    public SchedulerPresenterFactory(Provider<CardRepository2> repository, Provider<Scheduler> ioScheduler, Provider<Scheduler> mainScheduler, Provider<Set<ObservableTransformer<ChannelCardList, ChannelCardList>>> transformers) {
        this.repository = repository;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.transformers = transformers;
    }

    /**
     * Every call builds a new presenter and pulls each provider again.
     */
    @Override
    public SchedulerPresenter get() {
        return provideInstance(this.repository, this.ioScheduler, this.mainScheduler, this.transformers);
    }

    public static SchedulerPresenterFactory create(Provider<CardRepository2> repository, Provider<Scheduler> ioScheduler, Provider<Scheduler> mainScheduler, Provider<Set<ObservableTransformer<ChannelCardList, ChannelCardList>>> transformers) {
        return new SchedulerPresenterFactory(repository, ioScheduler, mainScheduler, transformers);
    }

    /**
     * The repository, io scheduler and main scheduler go to the constructor in that order.
     * Transformers are injected only after construction, so the constructor never sees them.
     */
    public static SchedulerPresenter provideInstance(Provider<CardRepository2> repository, Provider<Scheduler> ioScheduler, Provider<Scheduler> mainScheduler, Provider<Set<ObservableTransformer<ChannelCardList, ChannelCardList>>> transformers) {
        SchedulerPresenter instance = new SchedulerPresenter(repository.get(), ioScheduler.get(), mainScheduler.get());
        SchedulerPresenterInjector.injectTransformers(instance, transformers.get());
        return instance;
    }
}
