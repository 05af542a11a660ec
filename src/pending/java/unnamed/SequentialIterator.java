package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;

import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;

@GwtCompatible
@ElementTypesAreNonnullByDefault
public abstract class SequentialIterator<T> extends ReadOnlyIterator<T> {
  @CheckForNull
  public T nextValue;

  /**
   * A null first value gives an empty iterator. Null marks the end, so no element can be null.
   */
  public SequentialIterator(@CheckForNull T firstOrNull) {
    this.nextValue = firstOrNull;
  }

  @Override
  public final boolean hasNext() {
    return nextValue != null;
  }

  @Override
  public final T next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    try {
      // The finally runs after the current value is captured. The successor is therefore computed
      // one step ahead, from the element just returned.
      return nextValue;
    } finally {
      nextValue = computeNext(nextValue);
    }
  }

  /**
   * Returns the element that follows {@code previous}, or returns {@code null} if no elements
   * remain. This method is invoked during each call to {@link #next()} in order to compute the
   * result of a <i>future</i> call to {@code next()}.
   */
  @CheckForNull
  public abstract T computeNext(T previous);
}
