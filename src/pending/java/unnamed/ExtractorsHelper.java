/*
 * Static helpers for extractor arrays. createExtractors ignores the uri and headers and returns
 * the factory's own list.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class ExtractorsHelper {

    public static Extractor[] emptyExtractors() {
        return new Extractor[0];
    }

    public static Extractor[] createExtractors(ExtractorsFactory extractorsFactory,
                                               Uri uri, Map responseHeaders) {
        return extractorsFactory.getExtractors();
    }

}
