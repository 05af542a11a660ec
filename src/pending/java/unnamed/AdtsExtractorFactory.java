/*
 * Implements the extractors factory interface through one shared INSTANCE. The URI-and-map
 * overload passes this factory to ExtractorsHelper, and the no-argument overload returns whatever
 * array AdtsExtractor.h yields.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;

import java.util.Map;

/** Factory for {@link com.google.android.exoplayer2.extractor.ts.AdtsExtractor} instances. */
public final class AdtsExtractorFactory implements ExtractorsFactory {

  /** A singleton instance of this factory. */
  public static final AdtsExtractorFactory INSTANCE = new AdtsExtractorFactory();

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    return ExtractorsHelper.createExtractors(this, uri, map);
  }
  @Override
  public final Extractor[] createExtractors() {
    return AdtsExtractor.h();
  }
}
