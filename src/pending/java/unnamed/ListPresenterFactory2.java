/*
 * Dagger factory that builds a new CardReadCacheUseCase on every get(): it takes the repository
 * and both schedulers from their providers, constructs the use case, then hands it the injected
 * set of list transformers. create only stores the four providers; every lookup happens when an
 * instance is built.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ListPresenterFactory2 implements Factory<CardReadCacheUseCase> {
    /**
     * Supplies the CardListRepository2 passed as the use case's first constructor argument.
     */
    public final Provider<CardListRepository2> useCaseProvider;
    public final Provider<Scheduler> threadSchedulerProvider;
    public final Provider<Scheduler> postThreadSchedulerProvider;
    public final Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> transformersProvider;

    public ListPresenterFactory2(Provider<CardListRepository2> useCaseProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> transformersProvider) {
        this.useCaseProvider = useCaseProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.postThreadSchedulerProvider = postThreadSchedulerProvider;
        this.transformersProvider = transformersProvider;
    }

    public static ListPresenterFactory2 create(Provider<CardListRepository2> useCaseProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> transformersProvider) {
        return new ListPresenterFactory2(useCaseProvider, threadSchedulerProvider, postThreadSchedulerProvider, transformersProvider);
    }

    public static CardReadCacheUseCase newInstance(Provider<CardListRepository2> useCaseProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postThreadSchedulerProvider, Provider<Set<ObservableTransformer<FlaggedListResponse<Card>, FlaggedListResponse<Card>>>> transformersProvider) {
        // Each provider's get() is called once per built instance, so the scoping of those
        // providers decides whether the repository and schedulers are shared.
        CardReadCacheUseCase useCase = new CardReadCacheUseCase(useCaseProvider.get(), threadSchedulerProvider.get(), postThreadSchedulerProvider.get());
        // Transformers are attached after construction, so the use case has none until this line
        // runs.
        ThemeTransformersInjector.injectTransformers(useCase, transformersProvider.get());
        return useCase;
    }

    @Override
    public CardReadCacheUseCase get() {
        return newInstance(useCaseProvider, threadSchedulerProvider, postThreadSchedulerProvider, transformersProvider);
    }
}
