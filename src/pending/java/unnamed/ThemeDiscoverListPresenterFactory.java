package unnamed;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.GetThemeDiscoverListData;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListRefreshPresenter;

/**
 * Builds a new ThemeDiscoverListPresenter on every get(); nothing is cached.
 */
public final class ThemeDiscoverListPresenterFactory implements Provider2<ThemeDiscoverListPresenter> {

    public final InstanceProvider<GetThemeDiscoverListData> dataProvider;
    public final InstanceProvider<ThemeDiscoverListRefreshPresenter> refreshPresenterProvider;
    public final InstanceProvider<IncreaseRefCountUseCase> thirdProvider;
    public final InstanceProvider<DecreaseRefCountUseCase> fourthProvider;

    public ThemeDiscoverListPresenterFactory(
            InstanceProvider<GetThemeDiscoverListData> dataProvider, InstanceProvider<ThemeDiscoverListRefreshPresenter> refreshPresenterProvider, InstanceProvider<IncreaseRefCountUseCase> thirdProvider, InstanceProvider<DecreaseRefCountUseCase> fourthProvider) {

        this.dataProvider = dataProvider;
        this.refreshPresenterProvider = refreshPresenterProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ThemeDiscoverListPresenterFactory create(
            InstanceProvider<GetThemeDiscoverListData> dataProvider,
            InstanceProvider<ThemeDiscoverListRefreshPresenter> refreshPresenterProvider,
            InstanceProvider<IncreaseRefCountUseCase> thirdProvider,
            InstanceProvider<DecreaseRefCountUseCase> fourthProvider) {

        return new ThemeDiscoverListPresenterFactory(
                dataProvider, refreshPresenterProvider, thirdProvider, fourthProvider);
    }

    /**
     * Static path, so a presenter can be built from providers without a factory instance.
     */
    public static ThemeDiscoverListPresenter newInstance(
            InstanceProvider<GetThemeDiscoverListData> dataProvider,
            InstanceProvider<ThemeDiscoverListRefreshPresenter> refreshPresenterProvider,
            InstanceProvider<IncreaseRefCountUseCase> thirdProvider,
            InstanceProvider<DecreaseRefCountUseCase> fourthProvider) {

        // Each provider is resolved here, once per presenter, not when the factory is created. The
        // argument order must match the presenter constructor: data, refresh presenter, increase
        // use case, then decrease use case.
        return new ThemeDiscoverListPresenter(
                dataProvider.get(), refreshPresenterProvider.get(), thirdProvider.get(), fourthProvider.get());
    }

    @Override
    public ThemeDiscoverListPresenter get() {
        return newInstance(dataProvider, refreshPresenterProvider, thirdProvider, fourthProvider);
    }
}
