/*
 * Dagger factory that builds a new LiveCardRefreshUseCase on every get(), from a card list
 * repository, an io and a main scheduler, and a set of response transformers. The first three
 * values go to the constructor; the transformer set is applied afterwards through setTransformers.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class DependencyFactory implements Factory<LiveCardRefreshUseCase>
{
    /**
     * Providers are kept rather than their values, so each get() reads fresh values from all four.
     */
    public final Provider<CardListRepository3> apiProvider;
    public final Provider<Scheduler> ioScheduler;
    public final Provider<Scheduler> mainScheduler;
    public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> transformersProvider;

    public DependencyFactory(final Provider<CardListRepository3> apiProvider, final Provider<Scheduler> ioScheduler, final Provider<Scheduler> mainScheduler, final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> transformersProvider) {
        this.apiProvider = apiProvider;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.transformersProvider = transformersProvider;
    }

    /**
     * Same as calling the constructor, exposed as a static entry point.
     */
    public static DependencyFactory create(final Provider<CardListRepository3> provider, final Provider<Scheduler> provider2, final Provider<Scheduler> provider3, final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provider4) {
        return new DependencyFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Calls each provider once; the transformers are set only after construction, so the use case
     * has none until setTransformers runs.
     */
    public static LiveCardRefreshUseCase newInstance(final Provider<CardListRepository3> provider, final Provider<Scheduler> provider2, final Provider<Scheduler> provider3, final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> provider4) {
        final LiveCardRefreshUseCase liveCardRefreshUseCase = new LiveCardRefreshUseCase(provider.get(), provider2.get(), provider3.get());
        liveCardRefreshUseCase.setTransformers(provider4.get());
        return liveCardRefreshUseCase;
    }

    @Override
    public LiveCardRefreshUseCase get() {
        return newInstance(this.apiProvider, this.ioScheduler, this.mainScheduler, this.transformersProvider);
    }
}
