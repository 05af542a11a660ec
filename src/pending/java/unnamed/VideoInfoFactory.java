/*
 * Dagger factory for InsightCollectionAdapter: the shared INSTANCE's get() and the static
 * newInstance() each build a fresh adapter with its no-argument constructor.
 */
package unnamed;

import dagger.internal.Factory;

public final class VideoInfoFactory implements Factory<InsightCollectionAdapter> {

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
