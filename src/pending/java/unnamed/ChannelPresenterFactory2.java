/*
 * Builds ChannelPresenterSource objects from four injected providers. The constructor or create
 * only stores the providers. get passes them to the static provideInstance, which resolves the
 * repository and both schedulers into the constructor, then hands the transformer set to
 * ChannelPresenterSourceInjector before returning. No provider is read until an instance is
 * requested.
 */
package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() builds a new ChannelPresenterSource and pulls fresh values from every provider.
 */
public final class ChannelPresenterFactory2 implements Factory<ChannelPresenterSource> {
    public final Provider<MiguCardRepository> dataSource;
    /**
     * ioScheduler and uiScheduler share one type, so only argument position keeps them apart;
     * swapping them still compiles.
     */
    public final Provider<Scheduler> ioScheduler;
    public final Provider<Scheduler> uiScheduler;
    public final Provider<Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>>> transformers;

    public ChannelPresenterFactory2(Provider<MiguCardRepository> dataSource, Provider<Scheduler> ioScheduler, Provider<Scheduler> uiScheduler, Provider<Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>>> transformers) {
        this.dataSource = dataSource;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.transformers = transformers;
    }

    @Override
    public ChannelPresenterSource get() {
        return provideInstance(dataSource, ioScheduler, uiScheduler, transformers);
    }

    /**
     * Same as calling the constructor directly; it adds no checks and no caching.
     */
    public static ChannelPresenterFactory2 create(Provider<MiguCardRepository> dataSource, Provider<Scheduler> ioScheduler, Provider<Scheduler> uiScheduler, Provider<Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>>> transformers) {
        return new ChannelPresenterFactory2(dataSource, ioScheduler, uiScheduler, transformers);
    }

    /**
     * Constructor arguments come first. Transformers are set afterwards by method injection, so
     * they are absent until injectTransformers runs.
     */
    public static ChannelPresenterSource provideInstance(Provider<MiguCardRepository> dataSource, Provider<Scheduler> ioScheduler, Provider<Scheduler> uiScheduler, Provider<Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>>> transformers) {
        ChannelPresenterSource instance = new ChannelPresenterSource(dataSource.get(), ioScheduler.get(), uiScheduler.get());
        // Runs before the return, so a caller of get never receives an instance whose transformers
        // are still unset.
        ChannelPresenterSourceInjector.injectTransformers(instance, transformers.get());
        return instance;
    }
}
