package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.Scheduler;

/**
 * Provider that builds the load-more use case from its providers each time get() is called.
 */
public final class CardPresenterFactory implements Provider2<BaseLoadMoreUseCase<Card, DefaultRefreshPresenter, ItemListResult<Card>>> {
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
    public BaseLoadMoreUseCase<Card, DefaultRefreshPresenter, ItemListResult<Card>> get() {
        // The three providers are queried again on every call, so each call may yield a new use
        // case unless the module or the providers reuse one.
        return providePresenter(module, presenterDependencyProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    public static CardPresenterFactory create(RefreshModule2 module,
                                              Provider<CardDataSource> presenterDependencyProvider,
                                              Provider<Scheduler> ioSchedulerProvider,
                                              Provider<Scheduler> mainSchedulerProvider) {
        return new CardPresenterFactory(module, presenterDependencyProvider, ioSchedulerProvider, mainSchedulerProvider);
    }

    /**
     * Same result as get(), without creating a factory instance.
     */
    public static BaseLoadMoreUseCase<Card, DefaultRefreshPresenter, ItemListResult<Card>> provideFromProviders(RefreshModule2 module,
                                              Provider<CardDataSource> presenterDependencyProvider,
                                              Provider<Scheduler> ioSchedulerProvider,
                                              Provider<Scheduler> mainSchedulerProvider){
        return providePresenter(module, presenterDependencyProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    }

    public static BaseLoadMoreUseCase<Card, DefaultRefreshPresenter, ItemListResult<Card>> providePresenter(RefreshModule2 module,
                                           CardDataSource presenterDependency, Scheduler ioScheduler, Scheduler mainScheduler){
        // The module's result goes through NullChecks.checkNotNullWithMessage with a message that
        // forbids a null return from a non-@Nullable @Provides method.
        return NullChecks.checkNotNullWithMessage(
                module.provideRefreshHelper(presenterDependency, ioScheduler, mainScheduler),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }


}
