/*
 * Subclasses implement hasNext and next. remove is final, deprecated and marked DoNotCall, so
 * error-prone flags calls at build time, and it throws if it is reached anyway.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.DoNotCall;

import java.util.Iterator;

/**
 * An iterator that does not support {@link #remove}.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public abstract class UnmodifiableIterator<E> implements Iterator<E> {
  @Deprecated
  @DoNotCall("Always throws UnsupportedOperationException")
  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
