/*
 * Dagger Factory that builds a ThemeDiscoverListPresenter from four providers. create only stores
 * the providers. get hands them to newInstance, which pulls one value from each provider in
 * constructor order and passes them to the presenter constructor. The factory itself has no scope,
 * so each get call builds a new presenter. Whether the four arguments are shared instances depends
 * on how their own providers are scoped.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.GetThemeDiscoverListData;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListRefreshPresenter;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import javax.inject.Provider;

public final class ThemeDiscoverListPresenterFactory implements Factory<ThemeDiscoverListPresenter> {

    /**
     * Supplies the data source handed to the presenter as its first constructor argument.
     */
    public final Provider<GetThemeDiscoverListData> dataProvider;
    public final Provider<ThemeDiscoverListRefreshPresenter> refreshPresenterProvider;
    /**
     * Third constructor argument; the presenter receives the use case itself rather than the
     * provider.
     */
    public final Provider<IncreaseRefCountUseCase> thirdProvider;
    public final Provider<DecreaseRefCountUseCase> fourthProvider;

    public ThemeDiscoverListPresenterFactory(
            Provider<GetThemeDiscoverListData> dataProvider, Provider<ThemeDiscoverListRefreshPresenter> refreshPresenterProvider, Provider<IncreaseRefCountUseCase> thirdProvider, Provider<DecreaseRefCountUseCase> fourthProvider) {

        this.dataProvider = dataProvider;
        this.refreshPresenterProvider = refreshPresenterProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Does nothing beyond calling the constructor; it exists so that generated component code can
     * obtain the factory through a static method.
     */
    public static ThemeDiscoverListPresenterFactory create(
            Provider<GetThemeDiscoverListData> dataProvider,
            Provider<ThemeDiscoverListRefreshPresenter> refreshPresenterProvider,
            Provider<IncreaseRefCountUseCase> thirdProvider,
            Provider<DecreaseRefCountUseCase> fourthProvider) {

        return new ThemeDiscoverListPresenterFactory(
                dataProvider, refreshPresenterProvider, thirdProvider, fourthProvider);
    }

    public static ThemeDiscoverListPresenter newInstance(
            Provider<GetThemeDiscoverListData> dataProvider,
            Provider<ThemeDiscoverListRefreshPresenter> refreshPresenterProvider,
            Provider<IncreaseRefCountUseCase> thirdProvider,
            Provider<DecreaseRefCountUseCase> fourthProvider) {

        // The get() calls run in argument order. If any provider throws or returns null, the
        // presenter sees that before the later providers are asked.
        return new ThemeDiscoverListPresenter(
                dataProvider.get(), refreshPresenterProvider.get(), thirdProvider.get(), fourthProvider.get());
    }

    @Override
    public ThemeDiscoverListPresenter get() {
        // Each call reads the stored providers again, so a binding without a scope yields a new
        // value every time.
        return newInstance(dataProvider, refreshPresenterProvider, thirdProvider, fourthProvider);
    }
}
