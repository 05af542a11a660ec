package unnamed;

import dagger.internal.Factory;

/**
 * Stateless singleton; every get() returns a new FavoriteRepository.
 */
public final class CardProviderFactory implements Factory<FavoriteRepository> {
    public static final CardProviderFactory INSTANCE = new CardProviderFactory();

    public static CardProviderFactory getInstance() {
        return INSTANCE;
    }

    public static FavoriteRepository newInstance() {
        return new FavoriteRepository();
    }

    @Override
    public FavoriteRepository get() {
        return newInstance();
    }
}
