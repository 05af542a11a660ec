/*
 * Dagger factory that builds a CardUseCase3 from a ChannelItemProvider, io and main schedulers,
 * and a set of list transformers. Each get calls newInstance, which takes fresh values from all
 * four providers and returns a new use case, so this class caches nothing.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ListTransformerPresenterFactory implements Factory<CardUseCase3> {
    public final Provider<ChannelItemProvider> sourceProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;
    public final Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider;

    public ListTransformerPresenterFactory(Provider<ChannelItemProvider> sourceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider) {
        this.sourceProvider = sourceProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.transformersProvider = transformersProvider;
    }

    public static ListTransformerPresenterFactory create(Provider<ChannelItemProvider> sourceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider) {
        return new ListTransformerPresenterFactory(sourceProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
    }

    public static CardUseCase3 newInstance(Provider<ChannelItemProvider> sourceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider) {
        // The io and main schedulers share a type, so only this argument order keeps them apart.
        CardUseCase3 listTransformerPresenter = new CardUseCase3(sourceProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
        // The transformers are injected after construction, so the CardUseCase3 constructor runs
        // before they are set, and the returned object is complete only after this call.
        CardUseCaseInjector.injectTransformers(listTransformerPresenter, transformersProvider.get());
        return listTransformerPresenter;
    }

    @Override
    public CardUseCase3 get() {
        return newInstance(this.sourceProvider, this.ioSchedulerProvider, this.mainSchedulerProvider, this.transformersProvider);
    }
}
