/*
 * Dagger factory that builds a load-more use case for cards by calling the module's
 * provideRefreshHelper with a card data source and two schedulers. The instance method get and the
 * static provideFromProviders both pull a fresh value from each of the three providers on every
 * call. Both then delegate to providePresenter, which is the single place the module is invoked
 * and its result null-checked. No result is cached here, so each call asks the module again and
 * may return a new object. Any reuse or scoping must come from the component that owns this
 * factory.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.LoadMoreUseCase;

public final class CardPresenterFactory implements Factory<LoadMoreUseCase<Card, DefaultRefreshPresenter, RefreshResponse<Card>>> {
    /**
     * Module holding the provideRefreshHelper method. It is invoked on every get, so it must stay
     * usable for the factory's lifetime.
     */
    public final RefreshModule2 module;
    public final Provider<CardDataSource> presenterDependencyProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;

    public CardPresenterFactory(RefreshModule2 module,
                                Provider<CardDataSource> presenterDependencyProvider,
                                Provider<Scheduler> ioSchedulerProvider,
                                Provider<Scheduler> mainSchedulerProvider){
        this.module = module;
        this.presenterDependencyProvider = presenterDependencyProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override
    public LoadMoreUseCase<Card, DefaultRefreshPresenter, RefreshResponse<Card>> get() {
        // Providers are resolved here at call time rather than in the constructor, so their own
        // scoping decides whether each call sees the same data source and schedulers.
        return providePresenter(module, presenterDependencyProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    public static CardPresenterFactory create(RefreshModule2 module,
                                              Provider<CardDataSource> presenterDependencyProvider,
                                              Provider<Scheduler> ioSchedulerProvider,
                                              Provider<Scheduler> mainSchedulerProvider) {
        // Static entry point equivalent to the constructor, letting generated component code build
        // the factory without new.
        return new CardPresenterFactory(module, presenterDependencyProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    public static LoadMoreUseCase<Card, DefaultRefreshPresenter, RefreshResponse<Card>> provideFromProviders(RefreshModule2 module,
                                              Provider<CardDataSource> presenterDependencyProvider,
                                              Provider<Scheduler> ioSchedulerProvider,
                                              Provider<Scheduler> mainSchedulerProvider){
        // Same result as get for callers that hold the providers but no factory instance.
        return providePresenter(module, presenterDependencyProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    public static LoadMoreUseCase<Card, DefaultRefreshPresenter, RefreshResponse<Card>> providePresenter(RefreshModule2 module,
                                           CardDataSource presenterDependency, Scheduler ioScheduler, Scheduler mainScheduler){
        // The module's result passes through NullChecks with the standard message for a
        // non-@Nullable @Provides method, so a null from the module is reported at this point.
        return NullChecks.checkNotNullWithMessage(
                module.provideRefreshHelper(presenterDependency, ioScheduler, mainScheduler),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }


}
