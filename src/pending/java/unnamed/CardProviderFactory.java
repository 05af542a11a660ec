/*
 * Supplies MiguFavoriteRepository objects to a Dagger graph, which reaches this factory through
 * INSTANCE or getInstance().
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Stateless singleton; every get() returns a new MiguFavoriteRepository.
 */
public final class CardProviderFactory implements Factory<MiguFavoriteRepository> {
    public static final CardProviderFactory INSTANCE = new CardProviderFactory();

    public static CardProviderFactory getInstance() {
        return INSTANCE;
    }

    public static MiguFavoriteRepository newInstance() {
        return new MiguFavoriteRepository();
    }

    @Override
    public MiguFavoriteRepository get() {
        // Goes through newInstance() so injected and direct callers build repositories the same
        // way, with nothing cached between calls.
        return newInstance();
    }
}
