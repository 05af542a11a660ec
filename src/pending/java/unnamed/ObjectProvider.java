/*
 * Shared factory whose get builds a new ProvidedObject on each call; the singleton holds no state.
 */
package unnamed;

import dagger.internal.Factory;

public final class ObjectProvider implements Factory<ProvidedObject> {
    private static final ObjectProvider INSTANCE = new ObjectProvider();

    public static ObjectProvider getInstance() {
        return INSTANCE;
    }


    public static ProvidedObject newInstance() {
        return new ProvidedObject();

    }

    @Override
    public ProvidedObject get() {
        return newInstance();
    }
}
