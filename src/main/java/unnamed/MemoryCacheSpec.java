/*
 * Passes the fixed name "memory" to NamedItem3 and adds no state of its own.
 */
package unnamed;

public class MemoryCacheSpec extends NamedItem3 {
  public MemoryCacheSpec() {
    super("memory");
  }
}
