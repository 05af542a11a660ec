/*
 * Puts ExoPlayer extractors behind DataSource2. open() builds a fresh input over the given reader
 * and, only on the first open, picks an extractor and binds it to the output. Later reads and
 * seeks go straight to that extractor. release() drops both the extractor and the input, so the
 * next open() chooses an extractor again.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A {@link DataSource2} that works for formats that use extractors.
 */
public final class ExtractorWrapper implements DataSource2 {

  public final ExtractorsFactory factory;

  /**
   * Null until the first open() chooses one, then kept across later opens until release().
   */
  @Nullable public Extractor extractor;
  /**
   * Replaced on every open(); read() needs it to be set.
   */
  @Nullable public ExtractorInputReader input;

  /**
   * @param extractorsFactory A {@link ExtractorsFactory} for instantiating the extractors to try.
   */
  public ExtractorWrapper(ExtractorsFactory extractorsFactory) {
    factory = extractorsFactory;
  }

  @Override
  public void seek(long position, long timeUs) {
    // Relies on open() having chosen an extractor first.
    Assertions.checkNotNull(extractor).seek(position, timeUs);
  }

  @Override
  public int read(PositionHolder positionHolder) throws IOException {
    return
        Assertions.checkNotNull(extractor).read(Assertions.checkNotNull(input), positionHolder);
  }

  @Override
  public void reset() {
    // For MP3 streams, reset turns seeking off; other extractors are left unchanged.
    if (extractor instanceof Mp3Extractor) {
      ((Mp3Extractor) extractor).disableSeeking();
    }
  }

  @Override
  public void open(DataSourceWrapper dataReader, Uri uri, Map<String, List<String>> responseHeaders, long position,
      long length, ExtractorOutput output) throws IOException {
    // Initialize the reader and output.
    input = new DefaultExtractorInput(dataReader, position, length);
    if (extractor != null) {
      // We've already initialized the extractor for a previous stream.
      return;
    }

    // Select extractor if necessary.
    Extractor[] extractors = factory.createExtractors(uri, responseHeaders);
    // A single candidate is used as is, without sniffing.
    if (extractors.length == 1) {
      // Use the only extractor available.
      extractor = extractors[0];
    } else {
      for (Extractor extractor : extractors) {
        boolean sniffed = false;
        try {
          // Sniffing only peeks at bytes; an EOFException counts as not recognised, and the loop
          // moves on to the next candidate.
          sniffed = extractor.sniff(input);
        } catch (EOFException e) {
          // Do nothing.
        } catch (Throwable e) {
          // Any other failure rewinds the peek position and then rethrows.
          Assertions.checkState(this.extractor != null || input.getPosition() == position);
          input.resetPeekPosition();
          throw e;
        }
        if (sniffed) {
          this.extractor = extractor;
          Assertions.checkState(true);
          input.resetPeekPosition();
          break;
        }
        Assertions.checkState(this.extractor != null || input.getPosition() == position);
        // The peek position is reset after each rejected candidate, so the next one sniffs from
        // the same starting point.
        input.resetPeekPosition();
      }
      // When no candidate recognised the data, the error lists every extractor that was tried.
      if (this.extractor == null) {
        throw new UnrecognizedInputFormatException(
            "None of the available extractors ("
                + ByteUtil.arrayToString(extractors)
                + ") could read the stream.",
                Assertions.checkNotNull(uri));
      }
    }

    // Reached only when this call chose the extractor; the early return above skips it for one
    // that is already bound.
    extractor.init(output);
  }

  @Override
  public long getPosition() {
    // -1 means no input has been opened yet, or release() has cleared it.
    return input != null ? input.getPosition() : -1L;
  }

  @Override
  public void release() {
    if (extractor != null) {
      extractor.release();
      extractor = null;
    }
    input = null;
  }
}
