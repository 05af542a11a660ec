package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

import java.util.Map;

/**
 * An {@link ExtractorsFactory} that provides an array of extractors for the following formats:
 *
 * <ul>
 *      <li>FLAC</li>
 * </ul>
 */
public final class FlacExtractorsFactory implements ExtractorsFactory {

  /**
   * One shared instance. The class has no state of its own.
   */
  public static final FlacExtractorsFactory INSTANCE = new FlacExtractorsFactory();

  @Override
  public final Extractor[] getExtractors() {
    return new Extractor[] {new FlacExtractor()};
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorsHelper.createExtractors(this, uri, responseHeaders);
  }
}
