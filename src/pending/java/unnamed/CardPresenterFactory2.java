/*
 * Builds a RefreshUseCase3 over a ThemeDiscoverCardRepository, the IO and main schedulers, and a
 * set of FlaggedItemList<Card> transformers. The constructor takes the repository and schedulers.
 * The transformer set is injected afterwards through CardTransformersInjector3. get() repeats the
 * whole build, reading each provider again, so every call returns a separate use case.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CardPresenterFactory2 implements Factory<RefreshUseCase3> {
    public final Provider<ThemeDiscoverCardRepository> repositoryProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;
    /**
     * Each transformer maps FlaggedItemList<Card> to the same type, so one transformer's output
     * can feed the next.
     */
    public final Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider;

    public CardPresenterFactory2(Provider<ThemeDiscoverCardRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.transformersProvider = transformersProvider;
    }

    public static CardPresenterFactory2 create(Provider<ThemeDiscoverCardRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider) {
        return new CardPresenterFactory2(repositoryProvider, ioSchedulerProvider, mainSchedulerProvider, transformersProvider);
    }

    public static RefreshUseCase3 newInstance(Provider<ThemeDiscoverCardRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Set<ObservableTransformer<FlaggedItemList<Card>, FlaggedItemList<Card>>>> transformersProvider) {
        // The repository and schedulers are read once here; whether they are shared depends on
        // their providers.
        RefreshUseCase3 useCase = new RefreshUseCase3(repositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
        // Until this line the use case holds no transformers.
        CardTransformersInjector3.injectTransformers(useCase, transformersProvider.get());
        return useCase;
    }

    @Override
    public RefreshUseCase3 get() {
        return newInstance(this.repositoryProvider, this.ioSchedulerProvider, this.mainSchedulerProvider, this.transformersProvider);
    }
}
