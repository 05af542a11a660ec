/*
 * Dagger factory that builds a CardUseCase from four providers: a NewsListCardRepository, an IO
 * scheduler, a UI scheduler and a set of transformers over FlaggedItemList<Card> streams.
 * Construction and transformer injection happen as two steps inside provideCardUseCase, which get
 * calls with the stored providers.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CardUseCaseFactory implements Factory<CardUseCase> {

    public final Provider<NewsListCardRepository> serviceProvider;

    public final Provider<Scheduler> ioSchedulerProvider;

    public final Provider<Scheduler> uiSchedulerProvider;

    /**
     * Resolved only after the use case exists, for the injection step.
     */
    public final Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>>
            transformersProvider;

    public CardUseCaseFactory(
            Provider<NewsListCardRepository> serviceProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>>
                    transformersProvider) {
        this.serviceProvider = serviceProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.transformersProvider = transformersProvider;
    }

    public static CardUseCaseFactory create(
            Provider<NewsListCardRepository> serviceProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>>
                    transformersProvider) {
        return new CardUseCaseFactory(
                serviceProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
    }

    /**
     * Each call resolves every provider again and returns a new instance, so repeated calls share
     * only what the providers themselves share. The constructor receives the repository, then the
     * IO scheduler, then the UI scheduler. The transformer set is handed over afterwards through
     * TransformersInjector5.injectTransformers, so the object is fully set up only once that call
     * returns.
     */
    public static CardUseCase provideCardUseCase(
            Provider<NewsListCardRepository> serviceProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>>
                    transformersProvider) {
        CardUseCase cardUseCase = new CardUseCase(
                        serviceProvider.get(),
                        ioSchedulerProvider.get(),
                        uiSchedulerProvider.get());
        TransformersInjector5.injectTransformers(
                cardUseCase, transformersProvider.get());
        return cardUseCase;
    }

    @Override
    public CardUseCase get() {
        return provideCardUseCase(
                serviceProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
    }
}
