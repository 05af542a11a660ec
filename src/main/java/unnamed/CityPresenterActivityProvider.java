/*
 * Dagger factory that supplies an AppCompatActivity by calling provideContext on the held
 * CityModule. get, create, provideInstance and proxyProvideActivity all lead to that one call.
 */
package unnamed;

import com.wellatro.news.ui.settings.city.inject.CityModule;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CityPresenterActivityProvider implements Factory<AppCompatActivity> {
  public final CityModule module;

  public CityPresenterActivityProvider(CityModule module) {
    this.module = module;
  }


  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  public static CityPresenterActivityProvider create(CityModule module) {
    return new CityPresenterActivityProvider(module);
  }

  public static AppCompatActivity provideInstance(CityModule module) {
    return proxyProvideActivity(module);
  }

  public static AppCompatActivity proxyProvideActivity(CityModule instance) {
    // A null from provideContext makes checkNotNull throw with this message, so the injected class
    // never receives null.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
