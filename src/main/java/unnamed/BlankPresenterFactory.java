/*
 * Supplies CityListLoader instances to Dagger through one shared factory object, whose get()
 * builds a new loader on every call, so loaders are never reused.
 */
package unnamed;

import dagger.internal.Factory;

public final class BlankPresenterFactory implements Factory<CityListLoader> {
  public static final BlankPresenterFactory INSTANCE = new BlankPresenterFactory();

  public static BlankPresenterFactory create() {
    return INSTANCE;
  }

  /** Creates a new instance of {@link CityListLoader}. */
  public static CityListLoader newInstance() {
    return new CityListLoader();
  }

  @Override
  public CityListLoader get() {
    return newInstance();
  }
}
