/*
 * A Dagger Factory that builds a new DefaultTask on every get or create call; the single shared
 * factory object holds no state.
 */
package unnamed;

import dagger.internal.Factory;

public final class DefaultTaskFactory implements Factory<DefaultTask> {

    public static final DefaultTaskFactory instance = new DefaultTaskFactory();

    @Override
    public DefaultTask get() {
        return create();
    }

    public static DefaultTaskFactory getInstance() {
        return instance;
    }

    public static DefaultTask create() {
        return new DefaultTask();
    }
}
