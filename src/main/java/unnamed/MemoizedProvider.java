/*
 * Wraps a supplier so that its first non-null result is cached and shared by every later caller on
 * any thread.
 */
package unnamed;

public final class MemoizedProvider {

    public interface Supplier<T> {
        T get();
    }

    // Wraps the supplier so its value is computed once and then cached.
    public static <T> Supplier<T> memoize(final Supplier<T> delegate) {
        return new Supplier<T>() {
            public volatile T value;

            @Override
            public T get() {
                // Double-checked locking: the volatile read skips the lock once a value exists,
                // and the second check inside the lock stops a thread that waited from calling the
                // delegate again.
                if (value == null) {
                    synchronized (this) {
                        if (value == null) {
                            value = NullChecks.checkNotNull(delegate.get());
                        }
                    }
                }
                return value;
            }
        };
    }
}
