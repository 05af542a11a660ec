/*
 * Dagger factory that builds a new CardListUseCase on each get call. It pulls the card repository,
 * the worker scheduler and the observe scheduler from their providers at that moment. The create
 * method only stores the three providers; newInstance is the step that resolves them.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CardListUseCaseFactory implements Factory<CardListUseCase> {
    public final Provider<IUpdatableCardListRepository> cardOperationProvider;
    public final Provider<Scheduler> workerProvider;
    public final Provider<Scheduler> observeSchedulerProvider;

    public CardListUseCaseFactory(Provider<IUpdatableCardListRepository> cardOperationProvider, Provider<Scheduler> workerProvider, Provider<Scheduler> observeSchedulerProvider) {
        this.cardOperationProvider = cardOperationProvider;
        this.workerProvider = workerProvider;
        this.observeSchedulerProvider = observeSchedulerProvider;
    }

    public static CardListUseCaseFactory create(Provider<IUpdatableCardListRepository> cardOperationProvider, Provider<Scheduler> workerProvider, Provider<Scheduler> observeSchedulerProvider) {
        return new CardListUseCaseFactory(cardOperationProvider, workerProvider, observeSchedulerProvider);
    }

    public static CardListUseCase newInstance(Provider<IUpdatableCardListRepository> cardOperationProvider, Provider<Scheduler> workerProvider, Provider<Scheduler> observeSchedulerProvider) {
        // The providers are resolved in argument order on every call, so each use case receives
        // whatever instances the providers hand out at that time.
        return new CardListUseCase(cardOperationProvider.get(), workerProvider.get(), observeSchedulerProvider.get());
    }

    @Override
    public CardListUseCase get() {
        return newInstance(cardOperationProvider, workerProvider, observeSchedulerProvider);
    }
}
