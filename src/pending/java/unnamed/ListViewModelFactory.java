/*
 * Dagger factory that builds a CardRefreshUseCase7 from four providers: a CardListRepository2, a
 * main Scheduler, an io Scheduler and a set of ObservableTransformers over RefreshResponse<Card>.
 * Both get and the static newInstance resolve every provider on each call. Each get therefore
 * returns a new use case wired with whatever the providers supply at that moment. The transformer
 * set is passed through setTransformers after construction, not to the constructor.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class ListViewModelFactory implements Factory<CardRefreshUseCase7> {
    /**
     * Supplies the first constructor argument of the use case.
     */
    public final Provider<CardListRepository2> presenterProvider;

    public final Provider<Scheduler> mainSchedulerProvider;

    public final Provider<Scheduler> ioSchedulerProvider;

    public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
            transformersProvider;

    public ListViewModelFactory(
            Provider<CardListRepository2> presenterProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
                    transformersProvider) {

        this.presenterProvider = presenterProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.transformersProvider = transformersProvider;
    }

    @Override
    public CardRefreshUseCase7 get() {
        return newInstance(
                presenterProvider, mainSchedulerProvider, ioSchedulerProvider, transformersProvider);
    }

    /**
     * Static entry point equivalent to the constructor; it stores the providers without resolving
     * any of them.
     */
    public static ListViewModelFactory create(
            Provider<CardListRepository2> presenterProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
                    transformersProvider) {

        return new ListViewModelFactory(
                presenterProvider, mainSchedulerProvider, ioSchedulerProvider, transformersProvider);
    }

    /**
     * The constructor takes the presenter and both schedulers. The transformer set is injected
     * only after construction, so the instance is not fully set up until setTransformers
     * returns.
     */
    public static CardRefreshUseCase7 newInstance(
            Provider<CardListRepository2> presenterProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>>
                    transformersProvider) {

        // The constructor arguments are resolved in order: repository, then main scheduler, then
        // io scheduler.
        CardRefreshUseCase7 instance =
                new CardRefreshUseCase7(
                        presenterProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
        // The transformer provider is resolved last, after the use case exists. If it throws, the
        // partly built instance is dropped and the exception propagates to the caller.
        instance.setTransformers(transformersProvider.get());
        return instance;
    }
}
