/*
 * Shared factory whose createExtractors passes itself, the URI and the map to ExtractorsHelper,
 * while getExtractors returns whatever ExtractorUtil.emptyExtractors supplies.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class DefaultExtractorsFactory implements ExtractorsFactory {

  public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    return ExtractorsHelper.createExtractors(this, uri, map);
  }

  @Override
  public final Extractor[] getExtractors() {
    return ExtractorUtil.emptyExtractors();
  }
}
