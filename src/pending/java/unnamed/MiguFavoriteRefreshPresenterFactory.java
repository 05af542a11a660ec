/*
 * Dagger factory that builds a MiguFavoriteRefreshPresenter from three providers. create wraps the
 * providers in a factory, and get passes them to newInstance, which calls get on each provider
 * once and hands the results to the presenter's constructor. Every get call builds a new
 * presenter; whether the three dependencies are new each time depends on the providers.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation.MiguFavoriteRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class MiguFavoriteRefreshPresenterFactory implements  Factory<MiguFavoriteRefreshPresenter> {

    public final Provider<FavoriteRefreshUseCase> refreshUseCaseProvider;

    public final  Provider<CardListLoader> cardListLoaderProvider;

    public final  Provider<FavoriteUpdateUseCase> updateUseCaseProvider;

    public MiguFavoriteRefreshPresenterFactory(Provider<FavoriteRefreshUseCase> refreshUseCaseProvider,  Provider<CardListLoader> cardListLoaderProvider,  Provider<FavoriteUpdateUseCase> updateUseCaseProvider) {
        this.refreshUseCaseProvider = refreshUseCaseProvider;
        this.cardListLoaderProvider = cardListLoaderProvider;
        this.updateUseCaseProvider = updateUseCaseProvider;
    }

    @Override
    public  MiguFavoriteRefreshPresenter get() {
        return newInstance(refreshUseCaseProvider, cardListLoaderProvider, updateUseCaseProvider);
    }

    public static MiguFavoriteRefreshPresenterFactory create(Provider<FavoriteRefreshUseCase> refreshUseCaseProvider, Provider<CardListLoader> cardListLoaderProvider, Provider<FavoriteUpdateUseCase> updateUseCaseProvider) {
        return new MiguFavoriteRefreshPresenterFactory(refreshUseCaseProvider, cardListLoaderProvider, updateUseCaseProvider);
    }

    /**
     * The argument order follows the presenter constructor: refresh use case, card list loader,
     * update use case.
     */
    public static MiguFavoriteRefreshPresenter newInstance(Provider<FavoriteRefreshUseCase> refreshUseCaseProvider, Provider<CardListLoader> cardListLoaderProvider, Provider<FavoriteUpdateUseCase> updateUseCaseProvider) {
        return new MiguFavoriteRefreshPresenter(refreshUseCaseProvider.get(), cardListLoaderProvider.get(), updateUseCaseProvider.get());
    }
}
