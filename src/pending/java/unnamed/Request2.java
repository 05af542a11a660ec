/*
 * Lifecycle contract for a request: begin, pause and clear it, query its state, and compare
 * equivalence.
 */
package unnamed;

public interface Request2 {
  boolean isRunning();

  void begin();

  void clear();

  boolean isCancelled();

  boolean isComplete();

  boolean isEquivalentTo(Request2 other);

  boolean isDisposed();

  void pause();
}
