package unnamed;

/**
 * Stateless provider; each get() returns a new adapter, never a shared one.
 */
public final class VideoInfoFactory implements Provider2<InsightCollectionAdapter> {

    public static final VideoInfoFactory INSTANCE = new VideoInfoFactory();

    public static VideoInfoFactory getInstance() {
        return INSTANCE;
    }

    public static InsightCollectionAdapter newInstance() {
        return new InsightCollectionAdapter();
    }

    @Override
    public InsightCollectionAdapter get() {
        return newInstance();
    }
}
