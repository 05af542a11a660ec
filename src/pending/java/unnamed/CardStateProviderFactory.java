/*
 * Dependency-free Dagger factory shared through one static instance; every get call builds a fresh
 * CardState.
 */
package unnamed;

import dagger.internal.Factory;

public final class CardStateProviderFactory implements Factory<CardState> {
    public static final CardStateProviderFactory INSTANCE = new CardStateProviderFactory();

    public static CardStateProviderFactory getInstance() {
        return INSTANCE;
    }

    public static CardState createCardState() {
        return new CardState();
    }

    @Override
    public CardState get() {
        return createCardState();
    }
}
