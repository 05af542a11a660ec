/*
 * Stateless Dagger factory with one shared instance, whose get still creates a new
 * NewsListItemBinder on each call.
 */
package unnamed;

import dagger.internal.Factory;
public final class SingletonFactory3 implements Factory<NewsListItemBinder> {

    public static final SingletonFactory3 INSTANCE = new SingletonFactory3();

    public static SingletonFactory3 getInstance() {
        return INSTANCE;
    }

    public static NewsListItemBinder createInstance() {
        return new NewsListItemBinder();
    }

    @Override
    public NewsListItemBinder get() {
        return createInstance();
    }
}
