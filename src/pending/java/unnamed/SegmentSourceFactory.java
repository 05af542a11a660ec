/*
 * Creates RtpDataSource entries sharing one base offset, each opened at CacheFileIndex.indexFor(2
 * * id); for id 3, that is indexFor(6).
 */
package unnamed;

public final class SegmentSourceFactory implements CacheEntry3.Factory3 {
    public final long baseOffset;

    public SegmentSourceFactory(long baseOffset) {
        this.baseOffset = baseOffset;
    }

    @Override
    public CacheEntry3 createEntry(int id) {
        RtpDataSource source = new RtpDataSource(baseOffset);
        source.open(CacheFileIndex.indexFor(2 * id));
        return source;
    }

    @Override
    public CacheEntry3.Factory3 getFallbackFactory() {
        return EmptyFetchStrategy.nullify(this);
    }
}
