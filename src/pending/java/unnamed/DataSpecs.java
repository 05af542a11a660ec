/*
 * Builds DataSpec requests for ranged media segments and picks the cache key each request carries.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class DataSpecs {
    public static DataSpec buildDataSpec(MediaRepresentation mediaRepresentation, String baseUrl,
                                         RangedUri rangedUri, int flags) {
        // The builder receives the URI resolved against baseUrl, the range's start and length, the
        // cache key and the caller's flags.
        return new DataSpec.b()
                .i(rangedUri.resolveUri(baseUrl))
                .h(rangedUri.start)
                .g(rangedUri.length)
                .f(resolveKey(mediaRepresentation, rangedUri))
                .b(flags).a();
    }

    /**
     * 计算给定的 mediaInstance 的媒体片段对应的 dataSpec 的 key。
     */
    public static String resolveKey(MediaRepresentation mediaRepresentation, RangedUri rangedUri) {
        String key = mediaRepresentation.getCacheKey();
        // Without a representation cache key, the segment URI resolved against the first base URL
        // becomes the key, so baseUrls must then hold an entry.
        if (key == null) {
            key = rangedUri.resolveUri(mediaRepresentation.baseUrls.get(0).url).toString();
        }
        return key;
    }
}
