package unnamed;

/**
 * A provider that always returns the instance it was created with.
 */
public final class InstanceFactory<T> implements Provider2<T> {

    /**
     * Shared provider that returns null. It is built through the constructor because of() rejects
     * null.
     */
    public static final InstanceFactory<Object> NULL_FACTORY = new InstanceFactory<Object>(null);

    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    /**
     * Null is rejected here; NULL_FACTORY covers the null case.
     */
    public static <T> Provider2<T> of(T instance) {
        return new InstanceFactory<>(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }

}
