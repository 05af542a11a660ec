/*
 * Dagger factory for CardRepository, held as one shared INSTANCE. get() and newInstance() build a
 * fresh repository on every call, with no caching.
 */
package unnamed;

import dagger.internal.Factory;

public final class ComponentFactory implements Factory<CardRepository> {

    /**
     * 实例对象
     */
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    public static CardRepository newInstance() {
        return new CardRepository();
    }

    @Override
    public CardRepository get() {
        return newInstance();
    }
}
