/*
 * Dagger factory that builds a new CardDataSource on each get() call through newInstance(), with
 * one shared INSTANCE returned by getInstance().
 */
package unnamed;

import dagger.internal.Factory;

public final class NoArgFactory implements Factory<CardDataSource> {
    public static final NoArgFactory INSTANCE = new NoArgFactory();

    @Override
    public CardDataSource get() {
        return newInstance();
    }

    public static NoArgFactory getInstance() {
        return INSTANCE;
    }

    public static CardDataSource newInstance() {
        return new CardDataSource();
    }
}
