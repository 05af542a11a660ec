/*
 * Extractor factory with one shared INSTANCE. The no-argument call returns
 * ExtractorsList.newExtractorArray, and the URI overload passes this factory, the URI and the map
 * to ExtractorsHelper.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class SingleExtractorFactory implements ExtractorsFactory{

    public static final SingleExtractorFactory INSTANCE = new SingleExtractorFactory();

    @Override
    public final Extractor[] createExtractors() {
      return ExtractorsList.newExtractorArray();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsHelper.createExtractors(this,uri,map);
    }
}
