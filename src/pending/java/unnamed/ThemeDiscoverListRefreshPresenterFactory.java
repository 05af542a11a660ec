/*
 * Dagger factory that builds a new ThemeDiscoverListRefreshPresenter on each get. It pulls a card
 * refresh use case, a middleware presenter and a refresh use case from its three providers, in
 * that order. The providers are stored at construction and queried only when an instance is
 * requested, so each presenter gets whatever they return at that moment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListRefreshPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThemeDiscoverListRefreshPresenterFactory implements Factory<ThemeDiscoverListRefreshPresenter> {
    public final Provider<CardRefreshUseCase3> firstProvider;
    public final Provider<MiddlewarePresenter> secondProvider;
    public final Provider<RefreshUseCase3> thirdProvider;

    public ThemeDiscoverListRefreshPresenterFactory(Provider<CardRefreshUseCase3> provider, Provider<MiddlewarePresenter> provider2, Provider<RefreshUseCase3> provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static ThemeDiscoverListRefreshPresenterFactory create(Provider<CardRefreshUseCase3> provider, Provider<MiddlewarePresenter> provider2, Provider<RefreshUseCase3> provider3) {
        return new ThemeDiscoverListRefreshPresenterFactory(provider, provider2, provider3);
    }

    public static ThemeDiscoverListRefreshPresenter newInstance(Provider<CardRefreshUseCase3> provider, Provider<MiddlewarePresenter> provider2, Provider<RefreshUseCase3> provider3) {
        // The argument order must match the presenter constructor: card refresh use case,
        // middleware presenter, then refresh use case.
        return new ThemeDiscoverListRefreshPresenter(provider.get(), provider2.get(), provider3.get());
    }

    @Override
    public ThemeDiscoverListRefreshPresenter get() {
        return newInstance(this.firstProvider, this.secondProvider, this.thirdProvider);
    }
}
