package unnamed;

import androidx.annotation.NonNull;

/**
 * A simple {@link Resource} implementation that wraps a resource that does not require recycling.
 */
public class SimpleResource<T> implements Resource<T> {
    public final T value;

    public SimpleResource(@NonNull T value) {
        // Null is rejected at construction, so get() never returns null.
        this.value = ObjectUtils.requireNonNull(value);
    }

    @Override
    @NonNull
    public Class<T> getResourceClass() {
        // The value's runtime class, which may be a subclass of T.
        return (Class<T>) value.getClass();
    }

    @Override
    @NonNull
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        // Fixed at 1; this is not a byte size.
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
