package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.cache.ElementTypesAreNonnullByDefault;

/**
 * A mutable {@code long} counter for maintaining a running sum.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public interface LongCounter {
  /** Increments the counter by one. */
  void increment();

  /**
   * Adds {@code n} to the counter.
   *
   * @param n the value to add
   */
  void add(long n);

  /** Returns the value of the counter. */
  long sum();
}
