/*
 * setup must run before consume: it stores the TimestampAdjuster and creates, from extractorOutput
 * and the generator's id, the TrackOutput that consume writes into, and assertInitialized checks
 * both. The current format travels with the output and is replaced whenever the adjuster's
 * timestamp offset changes.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/** Outputs each consumed payload as a single metadata sample. */
public final class MetadataPayloadReader implements TsReaderSetup {

  public Format2 format;

  public TrackOutput output;
  public TimestampAdjuster timestampAdjuster;

  /**
   * Creates a new instance.
   */
  public MetadataPayloadReader(String language) {
    // The language string becomes the format's id.
    format = new Format2.FormatBuilder()
            .setId(language)
            .build();
  }

  @Override
  public void setup(
      TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    this.timestampAdjuster = timestampAdjuster;
    idGenerator.a();
    output = extractorOutput.createTrackOutput(idGenerator.c(), 5);
    output.d(format);
  }

  @Override
  public void consume(ParsableByteArray data) {
    assertInitialized();
    long pesTimeUs = timestampAdjuster.getLastAdjustedUs();
    long timestampOffsetUs = timestampAdjuster.getTimestampOffsetUs();
    // If either value is still -9223372036854775807L the payload is dropped and nothing is
    // written.
    if (pesTimeUs == -9223372036854775807L || timestampOffsetUs == -9223372036854775807L) {
      return;
    }
    if (timestampOffsetUs != format.subsampleOffsetUs) {
      // We need to re-create the format with a new sample offset.
      Format2 format2 = format.buildUpon()
              .setSubsampleOffsetUs(timestampOffsetUs)
              .build();
      // Storing the rebuilt format means later payloads with the same offset skip this step.
      format = format2;
      output.d(format2);
    }
    // All remaining bytes form one sample: this size goes to both output.c and output.e, stamped
    // with pesTimeUs and flags 1.
    int sampleSize = data.bytesLeft();
    output.c(data, sampleSize);
    output.e(pesTimeUs, /* flags= */ 1, sampleSize, /* offset= */ 0, null);
  }

  @EnsuresNonNull({"timestampAdjuster", "output"})
  public final void assertInitialized() {
    Assertions.checkNotNull(timestampAdjuster);
    ByteUtil.checkNotNull(output);
  }
}
