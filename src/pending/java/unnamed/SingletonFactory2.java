/*
 * There is one shared factory instance, but get() and createInstance() build a new
 * ChannelNewsListRepository2 on every call, so the repository itself is not shared.
 */
package unnamed;

import dagger.internal.Factory;

public final class SingletonFactory2 implements Factory<ChannelNewsListRepository2> {

    public static final SingletonFactory2 INSTANCE = new SingletonFactory2();

    @Override
    public ChannelNewsListRepository2 get() {
        return createInstance();
    }

    public static SingletonFactory2 getInstance() {
        return INSTANCE ;
    }

    public static ChannelNewsListRepository2 createInstance() {
        return new ChannelNewsListRepository2();
    }
}
