/*
 * Singleton Dagger factory with no state; each get() returns a new Element from newInstance, never
 * a shared one.
 */
package unnamed;

import dagger.internal.Factory;

public final class ElementFactory implements Factory<Element> {
  public static final ElementFactory INSTANCE = new ElementFactory();

  @Override
  public Element get() {
    return newInstance();
  }

  public static ElementFactory create() {
    return INSTANCE;
  }

  public static Element newInstance() {
    return new Element();
  }
}
