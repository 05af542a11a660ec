/*
 * Builds pairs of RtpDataSource2 objects of the factory's size, linked through setNext, and
 * supplies a SegmentSourceFactory of the same size as its fallback.
 */
package unnamed;

import java.io.IOException;

public final class AlternatingCacheFactory implements CacheEntry3.Factory3 {
    public final long size;

    public AlternatingCacheFactory(long size) {
        this.size = size;
    }

    @Override
    public CacheEntry3 createEntry(int i) throws IOException {
        // The index argument i is not used; both sources get only the factory's size.
        RtpDataSource2 rtpDataSource2 = new RtpDataSource2(this.size);
        RtpDataSource2 rtpDataSource22 = new RtpDataSource2(this.size);
        try {
            rtpDataSource2.open(CacheFileIndex.forIndex(0));
            int length = rtpDataSource2.getLength();
            // Example: length 4 opens index 5 and returns the first source; length 7 opens index 6
            // and returns the second source as head.
            boolean lengthEven = length % 2 == 0;
            // Open the neighbouring index and chain the pair with the even one first.
            rtpDataSource22.open(CacheFileIndex.forIndex(lengthEven ? length + 1 : length - 1));
            if (lengthEven) {
                rtpDataSource2.setNext(rtpDataSource22);
                return rtpDataSource2;
            }
            rtpDataSource22.setNext(rtpDataSource2);
            return rtpDataSource22;
        } catch (IOException e) {
            IoUtils.closeQuietly(rtpDataSource2);
            IoUtils.closeQuietly(rtpDataSource22);
            throw e;
        }
    }

    @Override
    public CacheEntry3.Factory3 getFallbackFactory() {
        return new SegmentSourceFactory(this.size);
    }
}
