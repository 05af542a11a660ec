package unnamed;

import io.reactivex.Scheduler;

/**
 * Builds a new CardListUseCase on every get(). Nothing is cached here.
 */
public final class CardListUseCaseFactory implements Provider2<CardListUseCase> {
    public final cz6<CardListOperations> cardOperationProvider;
    public final cz6<Scheduler> workerProvider;
    public final cz6<Scheduler> observeSchedulerProvider;

    public CardListUseCaseFactory(cz6<CardListOperations> cardOperationProvider, cz6<Scheduler> workerProvider, cz6<Scheduler> observeSchedulerProvider) {
        this.cardOperationProvider = cardOperationProvider;
        this.workerProvider = workerProvider;
        this.observeSchedulerProvider = observeSchedulerProvider;
    }

    public static CardListUseCaseFactory create(cz6<CardListOperations> cardOperationProvider, cz6<Scheduler> workerProvider, cz6<Scheduler> observeSchedulerProvider) {
        return new CardListUseCaseFactory(cardOperationProvider, workerProvider, observeSchedulerProvider);
    }

    /**
     * Each provider is resolved at call time, so the use case gets whatever instances the
     * providers hand out then.
     */
    public static CardListUseCase newInstance(cz6<CardListOperations> cardOperationProvider, cz6<Scheduler> workerProvider, cz6<Scheduler> observeSchedulerProvider) {
        return new CardListUseCase(cardOperationProvider.get(), workerProvider.get(), observeSchedulerProvider.get());
    }

    @Override
    public CardListUseCase get() {
        return newInstance(cardOperationProvider, workerProvider, observeSchedulerProvider);
    }
}
