/*
 * Reader contract taking a timestamp adjuster, output and track id generator in setup, and payload
 * bytes in consume.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

public interface TsReaderSetup {
    void setup(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator);

    void consume(ParsableByteArray parsableByteArray);
}
