/*
 * Supplies CardRefreshUseCase8 instances for Dagger from four providers. get() delegates to
 * newInstance, which builds the use case from a data source and two schedulers and then sets its
 * transformers by member injection. Every call therefore yields a new, fully injected object.
 * create only wraps the providers and builds nothing.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class CardRepositoryFactory5 implements Factory<CardRefreshUseCase8> {
    public final Provider<FMStationCardRepository> dataSourceProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;
    public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> transformersProvider;

    /**
     * provider4 is stored as transformersProvider; the other three providers keep their names.
     */
    public CardRepositoryFactory5(Provider<FMStationCardRepository> dataSourceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provider4) {
        this.dataSourceProvider = dataSourceProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.transformersProvider = provider4;
    }

    public static CardRepositoryFactory5 create(Provider<FMStationCardRepository> dataSourceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provider4) {
        return new CardRepositoryFactory5(dataSourceProvider, ioSchedulerProvider, mainSchedulerProvider, provider4);
    }

    public static CardRefreshUseCase8 newInstance(Provider<FMStationCardRepository> dataSourceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provider4) {
        // Each provider's get() is called once per instance. Arguments go in data source, io
        // scheduler, main scheduler order.
        CardRefreshUseCase8 cardRefreshUseCase5 = new CardRefreshUseCase8(dataSourceProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
        // The transformer set is written into the already-built object rather than passed to its
        // constructor, so it is present only after this line has run.
        TransformersMembersInjector5.injectTransformers(cardRefreshUseCase5, provider4.get());
        return cardRefreshUseCase5;
    }

    @Override
    public CardRefreshUseCase8 get() {
        return newInstance(this.dataSourceProvider, this.ioSchedulerProvider, this.mainSchedulerProvider, this.transformersProvider);
    }
}
