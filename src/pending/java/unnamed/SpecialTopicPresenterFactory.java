/*
 * Builds CardLoadMoreUseCase2 instances for injection from a card repository, a worker scheduler,
 * a UI scheduler and a set of response transformers. The instance method get() and the static
 * provide share one path: read each provider, construct the use case, then pass it with the
 * transformer set to TransformerBinder before handing it out. The four providers are fixed at
 * construction and read again on every get().
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class SpecialTopicPresenterFactory implements Factory<CardLoadMoreUseCase2> {
    public final Provider<FMStationCardRepository> repositoryProvider;
    public final Provider<Scheduler> schedulerProvider;
    public final Provider<Scheduler> uiSchedulerProvider;
    /**
     * Each transformer takes and returns an Observable of RefreshResponse<Card>, so the stream
     * type stays the same.
     */
    public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> transformersProvider;

    public SpecialTopicPresenterFactory(Provider<FMStationCardRepository> repositoryProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> transformersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.transformersProvider = transformersProvider;
    }

    /**
     * Only stores the providers; none is read until get() or provide runs.
     */
    public static SpecialTopicPresenterFactory create(Provider<FMStationCardRepository> repositoryProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> transformersProvider) {
        return new SpecialTopicPresenterFactory(repositoryProvider, schedulerProvider, uiSchedulerProvider, transformersProvider);
    }

    /**
     * Each call builds a new use case and binds the whole transformer set before returning it, so
     * no caller receives an unbound instance.
     */
    public static CardLoadMoreUseCase2 provide(Provider<FMStationCardRepository> repositoryProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> transformersProvider) {
        // The worker and UI schedulers are both Provider<Scheduler>. Swapping their order compiles
        // without error but runs work on the wrong scheduler.
        CardLoadMoreUseCase2 repository = new CardLoadMoreUseCase2(repositoryProvider.get(), schedulerProvider.get(), uiSchedulerProvider.get());
        TransformerBinder.bindTransformers(repository, transformersProvider.get());
        return repository;
    }

    @Override
    public CardLoadMoreUseCase2 get() {
        // Delegating to the static provide keeps injected builds and direct static builds
        // identical.
        return provide(repositoryProvider, schedulerProvider, uiSchedulerProvider, transformersProvider);
    }
}
