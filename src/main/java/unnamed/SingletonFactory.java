/*
 * Factory with one shared instance of itself. Each get or newInstance call still builds a new
 * XimaPaidListRepository, so the repository is not shared.
 */
package unnamed;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<XimaPaidListRepository> {
  public static final SingletonFactory INSTANCE = new SingletonFactory();

  @Override
  public XimaPaidListRepository get() {
    return newInstance();
  }

  public static SingletonFactory getInstance() {
    return INSTANCE;
  }

  public static XimaPaidListRepository newInstance() {
    return new XimaPaidListRepository();
  }
}
