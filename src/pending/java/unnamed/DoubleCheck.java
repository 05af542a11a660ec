package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Memoizing provider. delegate.get() runs at most once, and every later get() on any thread
 * returns that same instance.
 */
public final class DoubleCheck<T> implements Provider<T> {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> delegate;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheck(Provider<T> delegate) {
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked")
  public static <P extends Provider<T>, T> Provider<T> provider(P delegate) {
    Preconditions.checkNotNull(delegate);
    // An already memoizing provider is returned as is, so it is never wrapped twice.
    if (delegate instanceof DoubleCheck) {
      return delegate;
    }
    return new DoubleCheck<T>(delegate);
  }

  /** Returns {@code instance2}, failing if {@code instance1} was already set to a different value. */
  public static Object reentrantCheck(Object instance1, Object instance2) {
    boolean alreadyInitialized = !(instance1 == UNINITIALIZED);
    if (alreadyInitialized && instance1 != instance2) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + instance1
              + " & "
              + instance2
              + ". This is likely due to a circular dependency.");
    }
    return instance2;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // The lock-free read of the volatile field serves initialized calls. The re-read under the
    // lock ensures only one thread calls the delegate.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // If delegate.get() recursively stored a value already, this throws unless both are the
          // same object.
          instance = reentrantCheck(instance, result);

          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC. */
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
