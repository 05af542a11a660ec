package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import dagger.internal.Factory;

/**
 * Provides ChannelUpdateUseCase. The constructor takes the repository, the io scheduler, the main
 * scheduler, then the transformer set.
 */
public final class CardListPresenterFactory2 implements Factory<ChannelUpdateUseCase> {
    public final DependencyProvider<CardRepository3> dataProvider;
    public final DependencyProvider<Scheduler> ioScheduler;
    public final DependencyProvider<Scheduler> mainScheduler;
    public final DependencyProvider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider;

    public CardListPresenterFactory2(DependencyProvider<CardRepository3> provider, DependencyProvider<Scheduler> provider2, DependencyProvider<Scheduler> provider3, DependencyProvider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provider4) {
        this.dataProvider = provider;
        this.ioScheduler = provider2;
        this.mainScheduler = provider3;
        this.transformersProvider = provider4;
    }

    public static CardListPresenterFactory2 create(DependencyProvider<CardRepository3> provider, DependencyProvider<Scheduler> provider2, DependencyProvider<Scheduler> provider3, DependencyProvider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provider4) {
        return new CardListPresenterFactory2(provider, provider2, provider3, provider4);
    }

    public static ChannelUpdateUseCase provide(DependencyProvider<CardRepository3> provider, DependencyProvider<Scheduler> provider2, DependencyProvider<Scheduler> provider3, DependencyProvider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> provider4) {
        // The use case is built first and the transformer set injected afterwards, so the injector
        // always works on a fully constructed instance.
        ChannelUpdateUseCase channelUpdateUseCase = new ChannelUpdateUseCase(provider.get(), provider2.get(), provider3.get());
        CardPresenterInjector.inject(channelUpdateUseCase, provider4.get());
        return channelUpdateUseCase;
    }

    @Override
    public ChannelUpdateUseCase get() {
        // All four providers are resolved again on every get(); nothing is cached here.
        return provide(this.dataProvider, this.ioScheduler, this.mainScheduler, this.transformersProvider);
    }
}
