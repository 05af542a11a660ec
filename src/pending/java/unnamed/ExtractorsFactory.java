/*
 * Supplies ExoPlayer extractors, either with no input or for a given Uri and header map;
 * EMPTY_EXTRACTORS is shared from Constants.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.List;
import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] getExtractors();

    Extractor[] createExtractors(Uri uri, Map<String, List<String>> map);

    ExtractorsFactory EMPTY_EXTRACTORS = Constants.EMPTY_EXTRACTORS;
}
