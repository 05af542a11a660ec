package unnamed;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListRefreshPresenter;

/**
 * Each get() builds a new presenter, taking one instance from each provider.
 */
public final class ThemeDiscoverListRefreshPresenterFactory implements Provider2<ThemeDiscoverListRefreshPresenter> {
    public final InstanceProvider<CardRefreshUseCase3> firstProvider;
    public final InstanceProvider<MiddlewarePresenter> secondProvider;
    public final InstanceProvider<RefreshUseCase3> thirdProvider;

    public ThemeDiscoverListRefreshPresenterFactory(InstanceProvider<CardRefreshUseCase3> provider, InstanceProvider<MiddlewarePresenter> provider2, InstanceProvider<RefreshUseCase3> provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static ThemeDiscoverListRefreshPresenterFactory create(InstanceProvider<CardRefreshUseCase3> provider, InstanceProvider<MiddlewarePresenter> provider2, InstanceProvider<RefreshUseCase3> provider3) {
        return new ThemeDiscoverListRefreshPresenterFactory(provider, provider2, provider3);
    }

    public static ThemeDiscoverListRefreshPresenter newInstance(InstanceProvider<CardRefreshUseCase3> provider, InstanceProvider<MiddlewarePresenter> provider2, InstanceProvider<RefreshUseCase3> provider3) {
        // Arguments go to the constructor in this order: card refresh use case, middleware
        // presenter, then the other refresh use case; swapping providers changes which
        // collaborator fills each slot.
        return new ThemeDiscoverListRefreshPresenter(provider.get(), provider2.get(), provider3.get());
    }

    @Override
    public ThemeDiscoverListRefreshPresenter get() {
        return newInstance(this.firstProvider, this.secondProvider, this.thirdProvider);
    }
}
