/*
 * A Dagger Factory that hands back the same stored instance from every get. of rejects null, while
 * the public constructor and NULL_FACTORY allow a null instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A provider that always returns the instance it was created with.
 */
public final class InstanceFactory<T> implements Factory<T> {

    /**
     * A shared factory whose get always yields null.
     */
    public static final InstanceFactory<Object> NULL_FACTORY = new InstanceFactory<Object>(null);

    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> Factory<T> of(T instance) {
        return new InstanceFactory<>(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }

}
