/*
 * A Dagger Factory whose get() builds a new CityAdapter on each call. It constructs the adapter
 * from the activity provider, then passes a CityPresenter from the presenter provider to
 * CityPresenterMembersInjector.injectPresenter before returning the adapter.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.ui.settings.city.presentation.CityPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.settings.city.presentation.CityAdapter;

public final class CityPresenterFactory implements Factory<CityAdapter> {
  public final Provider<AppCompatActivity> activityProvider;
  public final Provider<CityPresenter> presenterProvider;

  public CityPresenterFactory(Provider<AppCompatActivity> activityProvider,
      Provider<CityPresenter> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  public static CityPresenterFactory create(
      Provider<AppCompatActivity> activityProvider, Provider<CityPresenter> presenterProvider) {
    return new CityPresenterFactory(activityProvider, presenterProvider);
  }

  /**
   * Both providers are resolved on every call, so each adapter gets whatever instance the
   * presenter provider yields. Construction runs before injection, so the presenter has not been
   * set yet while the CityAdapter constructor runs.
   */
  public static CityAdapter newInstance(
          Provider<AppCompatActivity> activityProvider, Provider<CityPresenter> presenterProvider) {
    CityAdapter instance = new CityAdapter(activityProvider.get());
    CityPresenterMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public CityAdapter get() {
    return newInstance(activityProvider, presenterProvider);
  }
}
