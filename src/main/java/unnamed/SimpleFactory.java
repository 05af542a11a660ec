/*
 * create() returns a new instance on every call; the class holds no state.
 */
package unnamed;

public class SimpleFactory {
  public static SimpleFactory create() {
    return new SimpleFactory();
  }
}
