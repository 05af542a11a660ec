/*
 * A Dagger factory that builds a CityPresenter from four providers: a refresh presenter, the
 * hosting activity, the city and a refresh-enabled flag. The providers are stored, not resolved,
 * at construction. Each get call resolves every provider again and constructs a new presenter, so
 * nothing is cached here. create and newInstance let component code build the factory or a
 * presenter without going through get.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.data.City;
import com.wellatro.news.ui.settings.city.presentation.CityPresenter;
import com.wellatro.news.ui.settings.city.presentation.CityRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CityPresenterFactory2 implements Factory<CityPresenter> {
    public final Provider<CityRefreshPresenter> refreshPresenterProvider;
    public final Provider<AppCompatActivity> activityProvider;
    public final Provider<City> cityProvider;
    public final Provider<Boolean> refreshEnabledProvider;

    public CityPresenterFactory2(Provider<CityRefreshPresenter> refreshPresenterProvider,
                                 Provider<AppCompatActivity> activityProvider,
                                 Provider<City> cityProvider,
                                 Provider<Boolean> refreshEnabledProvider) {
        super();
        this.refreshPresenterProvider = refreshPresenterProvider;
        this.activityProvider = activityProvider;
        this.cityProvider = cityProvider;
        this.refreshEnabledProvider = refreshEnabledProvider;
    }

    @Override
    public CityPresenter get() {
        // Passes the providers themselves, so resolution happens inside newInstance on every call.
        return newInstance(refreshPresenterProvider, activityProvider, cityProvider, refreshEnabledProvider);
    }

    public static CityPresenterFactory2 create(Provider<CityRefreshPresenter> refreshPresenterProvider,
                                               Provider<AppCompatActivity> activityProvider,
                                               Provider<City> cityProvider,
                                               Provider<Boolean> refreshEnabledProvider) {
        return new CityPresenterFactory2(refreshPresenterProvider, activityProvider, cityProvider, refreshEnabledProvider);
    }

    public static CityPresenter newInstance(Provider<CityRefreshPresenter> refreshPresenterProvider,
                                            Provider<AppCompatActivity> activityProvider,
                                            Provider<City> cityProvider,
                                            Provider<Boolean> refreshEnabledProvider) {
        // Providers are resolved in argument order. The Boolean is unboxed, so its provider must
        // not return null, or a NullPointerException is thrown.
        return new CityPresenter(
                refreshPresenterProvider.get(),
                activityProvider.get(),
                cityProvider.get(),
                refreshEnabledProvider.get().booleanValue()
        );
    }
}
