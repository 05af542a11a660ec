package unnamed;

/**
 * Stateless singleton; every get() returns a new FavoriteRepository.
 */
public final class CardProviderFactory implements Provider2<FavoriteRepository> {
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
