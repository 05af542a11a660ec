/*
 * Collects ID3 tags from a stream payload and emits each complete tag as one metadata sample. d
 * registers the output track with format "application/id3". f starts a tag when flag bit 4 is set
 * and records its time. b passes payload bytes on, checking the 10-byte header first. e writes the
 * sample once exactly tagSize bytes were passed on, and c resets the tag state.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Log;

/**
 * Reads ID3 tags from a stream and writes each tag out as one metadata sample.
 */
public final class Id3Reader implements ElementaryStreamReader {

    // Holds the 10-byte ID3 header
    public final ParsableByteArray headerBuffer = new ParsableByteArray(10);

    public TrackOutput output;

    public boolean inTag;
    /**
     * This value marks an unset time: f never stores it, and e skips writing the sample while it
     * is held.
     */
    public long sampleTimeUs = -9223372036854775807L;
    public int bytesRead;
    public int tagSize;

    @Override
    public void d(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        idGenerator.a();
        output = extractorOutput.e(idGenerator.c(), 5);
        output.format(new Format.Builder()
                .U(idGenerator.b())
                .g0("application/id3")
                .G());
    }

    @Override
    public void c() {
        inTag = false;
        sampleTimeUs = -9223372036854775807L;
    }

    @Override
    public void f(long pesTimeUs, int flags) {
        // Only a packet with flag bit 4 starts a tag; any other packet leaves the state as it is,
        // so data after a discarded tag stays ignored.
        if ((flags & 4) == 0) {
            return;
        }
        inTag = true;
        if (pesTimeUs != -9223372036854775807L) {
            sampleTimeUs = pesTimeUs;
        }
        tagSize = 0;
        bytesRead = 0;
    }

    @Override
    public void b(ParsableByteArray data) {
        // output must be set by d before any data arrives.
        Assertions.i(output);
        if (!inTag) {
            return;
        }
        int bytesAvailable = data.a();
        if (bytesRead < 10) {
            // We're still reading the tag header.
            int headerRemaining = Math.min(bytesAvailable,
                    10 - bytesRead);
            System.arraycopy(data.e(), data.f(), headerBuffer.e(), bytesRead,
                    headerRemaining);
            if (bytesRead + headerRemaining == 10) {
                // We've finished reading the tag header. Prepare to read the tag data.
                headerBuffer.S(0);
                // If the header bytes do not match the three fixed values the tag is dropped, and
                // later data is ignored until f starts a new one.
                if (73 != headerBuffer.F()
                        || 68 != headerBuffer.F()
                        || 51 != headerBuffer.F()) {
                    Log.i("Id3Reader", "Discarding invalid ID3 tag");
                    inTag = false;
                    return;
                }
                headerBuffer.T(3);
                // tagSize counts the 10 header bytes plus the size read from the header, so a size
                // of 50 gives 60.
                tagSize = headerBuffer.E() + 10;
            }
        }

        // Bytes past tagSize are not written: with tagSize 60, a 30-byte packet writes 30, and a
        // following 40-byte packet writes only the remaining 30.
        int bytesToWrite = Math.min(bytesAvailable, tagSize - bytesRead);
        output.sampleData(data, bytesToWrite);
        bytesRead += bytesToWrite;
    }

    @Override
    public void e() {
        Assertions.i(output);
        // The sample is written only when the byte count matches exactly, so a tag that is cut
        // short is dropped without output.
        if (inTag && tagSize != 0 && bytesRead == tagSize) {
            if (sampleTimeUs != -9223372036854775807L) {
                output.sampleMetadata(sampleTimeUs, 1, tagSize, 0, null);
            }
            inTag = false;
        }
    }

}
