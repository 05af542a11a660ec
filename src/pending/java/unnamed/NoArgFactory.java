package unnamed;

/**
 * Shared factory with no state; each get() builds a new CardDataSource.
 */
public final class NoArgFactory implements Provider2<CardDataSource> {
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
