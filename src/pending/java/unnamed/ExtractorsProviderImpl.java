/*
 * Extractor factory holding a Format2 flags value: the no-argument getExtractors builds extractors
 * from those flags through ExtractorsHelper2, while the Uri and Map overload delegates to
 * ExtractorsFactoryDefaults with this instance.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class ExtractorsProviderImpl implements ExtractorsFactory {

  public final Format2 flags;
  public ExtractorsProviderImpl(Format2 flags) {
    this.flags = flags;
  }

  @Override
  public Extractor[] getExtractors(Uri uri, Map map) {
    return ExtractorsFactoryDefaults.getExtractors(this, uri, map);
  }

  @Override
  public Extractor[] getExtractors() {
    return ExtractorsHelper2.createExtractors(flags);
  }
}
