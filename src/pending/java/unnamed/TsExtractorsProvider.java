/*
 * Singleton ExoPlayer extractor factory for transport streams. The no-argument form returns
 * TsExtractor.v(), and the Uri-and-map form hands itself to ExtractorsHelper.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

import java.util.Map;

public final class TsExtractorsProvider implements ExtractorsFactory {
    public static final TsExtractorsProvider INSTANCE = new TsExtractorsProvider();

    @Override
    public final Extractor[] createExtractors() {
        return TsExtractor.v();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsHelper.createExtractors(this, uri, map);
    }
}
