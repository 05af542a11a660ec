package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() takes the activity from the module again. A null from provideActivity fails
 * checkNotNull instead of being injected.
 */
public final class CityPresenterActivityProvider implements Factory<AppCompatActivity> {
  public final CityPresenterModule module;

  public CityPresenterActivityProvider(CityPresenterModule module) {
    this.module = module;
  }


  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  public static CityPresenterActivityProvider create(CityPresenterModule module) {
    return new CityPresenterActivityProvider(module);
  }

  public static AppCompatActivity provideInstance(CityPresenterModule module) {
    return proxyProvideActivity(module);
  }

  public static AppCompatActivity proxyProvideActivity(CityPresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
