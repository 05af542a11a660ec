/*
 * Supplies Dagger with ChannelHeaderProvider objects, building a new one on every get call rather
 * than caching any.
 */
package unnamed;

import dagger.internal.Factory;

public final class DefaultObjectFactory implements Factory<ChannelHeaderProvider> {
    /**
     * The factory holds no other state, so this one instance can be shared.
     */
    public static final DefaultObjectFactory INSTANCE = new DefaultObjectFactory();

    public static DefaultObjectFactory getInstance() {
        return INSTANCE;
    }

    public static ChannelHeaderProvider create() {
        return new ChannelHeaderProvider();
    }

    @Override
    public ChannelHeaderProvider get() {
        return create();
    }
}
