/*
 * Stateless factory that makes a new FakeCardDataSource on every get() or createInstance() call;
 * the shared INSTANCE only hands out the factory itself.
 */
package unnamed;

import dagger.internal.Factory;

public final class ModelFactory2 implements Factory<FakeCardDataSource> {
  public static final ModelFactory2 INSTANCE = new ModelFactory2();

  @Override
  public FakeCardDataSource get() {
    return createInstance();
  }

  public static FakeCardDataSource createInstance() {
    FakeCardDataSource instance = new FakeCardDataSource();

    return instance;
  }

  public static ModelFactory2 getInstance() {
    return INSTANCE;
  }
}
