/*
 * Dagger factory for the card RefreshPresenter: get() takes one value from each of the three
 * providers and passes them to RefreshModule2.provideRefreshPresenter under a non-null check. The
 * two static methods split this into resolving providers and calling the module, so a caller
 * already holding the values can use provideRefreshPresenterInstance directly.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.RefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.LoadMoreUseCase;

public final class RefreshPresenterFactory4 implements Factory<RefreshPresenter<Card, BaseModel, RefreshResponse<Card>>> {
    public final RefreshModule2 module;
    /**
     * Supplies the CardViewModel passed as the module's first argument.
     */
    public final Provider<CardViewModel> repositoryProvider;
    public final Provider<RepositoryUseCase2<Card, BaseModel, RefreshResponse<Card>>> strategyProvider;
    public final Provider<LoadMoreUseCase<Card, BaseModel, RefreshResponse<Card>>> cacheProvider;

    public RefreshPresenterFactory4(RefreshModule2 module, Provider<CardViewModel> repositoryProvider, Provider<RepositoryUseCase2<Card, BaseModel, RefreshResponse<Card>>> strategyProvider, Provider<LoadMoreUseCase<Card, BaseModel, RefreshResponse<Card>>> cacheProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.strategyProvider = strategyProvider;
        this.cacheProvider = cacheProvider;
    }

    public static RefreshPresenterFactory4 create(RefreshModule2 module, Provider<CardViewModel> repositoryProvider, Provider<RepositoryUseCase2<Card, BaseModel, RefreshResponse<Card>>> strategyProvider, Provider<LoadMoreUseCase<Card, BaseModel, RefreshResponse<Card>>> cacheProvider) {
        return new RefreshPresenterFactory4(module, repositoryProvider, strategyProvider, cacheProvider);
    }

    public static RefreshPresenter<Card, BaseModel, RefreshResponse<Card>> provideRefreshPresenter(RefreshModule2 module, Provider<CardViewModel> repositoryProvider, Provider<RepositoryUseCase2<Card, BaseModel, RefreshResponse<Card>>> strategyProvider, Provider<LoadMoreUseCase<Card, BaseModel, RefreshResponse<Card>>> cacheProvider) {
        // Calls get() on each provider in argument order every time; how often those dependencies
        // are rebuilt depends on each provider's own scoping.
        return provideRefreshPresenterInstance(module, repositoryProvider.get(), strategyProvider.get(), cacheProvider.get());
    }

    public static RefreshPresenter<Card, BaseModel, RefreshResponse<Card>> provideRefreshPresenterInstance(RefreshModule2 module, CardViewModel repository, RepositoryUseCase2<Card, BaseModel, RefreshResponse<Card>> strategy, LoadMoreUseCase<Card, BaseModel, RefreshResponse<Card>> cache) {
        // Wraps the module's result in a non-null check carrying this message before it is
        // returned.
        return Preconditions.checkNotNullWithMessage(module.provideRefreshPresenter(repository, strategy, cache), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefreshPresenter<Card, BaseModel, RefreshResponse<Card>> get() {
        // Asks the module again on every call; this factory keeps no instance.
        return provideRefreshPresenter(module, repositoryProvider, strategyProvider, cacheProvider);
    }
}
