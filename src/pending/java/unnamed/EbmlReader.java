/*
 * Declares a reader of EBML data that is bound to an EbmlProcessor through init, can be reset, and
 * reads from an ExtractorInputReader, returning a boolean from each read.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;

import java.io.IOException;

public interface EbmlReader {

  void init(EbmlProcessor processor);

  void reset();

  boolean read(ExtractorInputReader input) throws IOException;

}
