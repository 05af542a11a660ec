/*
 * A Dagger factory that builds a CardRefreshUseCase4 from four providers. The repository and the
 * IO and UI schedulers go to the constructor, and a set of result transformers is then injected
 * into the new instance. get delegates to the static provideInstance, and create is the static way
 * to obtain the factory.
 */
package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PresenterFactory6 implements Factory<CardRefreshUseCase4> {
    public final Provider<CardRepository5> repositoryProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> uiSchedulerProvider;
    /**
     * Supplies the set of transformers over CardRefreshResult streams. It is asked for a set each
     * time an instance is provided.
     */
    public final Provider<Set<ObservableTransformer<CardRefreshResult, CardRefreshResult>>> transformersProvider;

    public PresenterFactory6(Provider<CardRepository5> repositoryProvider,
                             Provider<Scheduler> ioSchedulerProvider,
                             Provider<Scheduler> uiSchedulerProvider,
                             Provider<Set<ObservableTransformer<CardRefreshResult, CardRefreshResult>>> transformersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.transformersProvider = transformersProvider;
    }

    @Override
    public CardRefreshUseCase4 get() {
        return provideInstance(repositoryProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
    }

    public static PresenterFactory6 create(Provider<CardRepository5> repositoryProvider,
                                           Provider<Scheduler> ioSchedulerProvider,
                                           Provider<Scheduler> uiSchedulerProvider,
                                           Provider<Set<ObservableTransformer<CardRefreshResult, CardRefreshResult>>> transformersProvider) {
        return new PresenterFactory6(repositoryProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
    }

    public static CardRefreshUseCase4 provideInstance(Provider<CardRepository5> repositoryProvider,
                                                      Provider<Scheduler> ioSchedulerProvider,
                                                      Provider<Scheduler> uiSchedulerProvider,
                                                      Provider<Set<ObservableTransformer<CardRefreshResult, CardRefreshResult>>> transformersProvider) {
        // Constructor arguments are fetched first. The transformers are injected only after the
        // instance exists, so they are not yet present while its constructor runs.
        CardRefreshUseCase4 instance = new CardRefreshUseCase4(repositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
        CardRefreshUseCaseInjector.injectTransformers(instance, transformersProvider.get());
        return instance;
    }
}
