/*
 * Derives output timestamps for MPEG audio buffers from the first buffer's time plus the samples
 * counted so far. updateTimestamp must be fed buffers in order; an invalid header switches it to
 * passing input times through until reset.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.Log;

import java.nio.ByteBuffer;

public final class Mp3TimestampTracker {

    public long timeUs;
    public long sampleCount;
    public boolean invalid;

    public final long getTimeUs(long sampleRate) {
        // Example: timeUs 0, sampleCount 1681, sampleRate 44100 gives (1681-529)*1000000/44100 =
        // 26122 us; counts at or below 529 clamp to timeUs.
        return timeUs + Math.max(0L, (sampleCount - 529L) * 1000000L / sampleRate);
    }

    public long getTimestamp(Format2 format) {
        return getTimeUs(format.sampleRate);
    }

    public void reset() {
        timeUs = 0L;
        sampleCount = 0L;
        invalid = false;
    }


    public long updateTimestamp(Format2 format, DecoderInputBuffer buffer) {
        if (sampleCount == 0) {
            timeUs = buffer.timeUs;
        }
        if (invalid) {
            return buffer.timeUs;
        }
        ByteBuffer data = Assertions.checkNotNull(buffer.data);
        int sampleHeaderData = 0;
        // Packs the first four bytes big-endian into one int header word for the sample-count
        // parser.
        for (int i = 0; i < 4; i++) {
            sampleHeaderData <<= 8;
            sampleHeaderData |= data.get(i) & 0xFF;
        }
        int frameSize = MpegAudioUtil.parseMpegAudioFrameSampleCount(sampleHeaderData);
        if (frameSize == -1) {
            invalid = true;
            sampleCount = 0;
            timeUs = buffer.timeUs;
            Log.i("C2Mp3TimestampTracker", "MPEG audio header is invalid.");
            return buffer.timeUs;
        }
        long predictedFrameTimeUs = getTimeUs(format.sampleRate);
        sampleCount += frameSize;
        return predictedFrameTimeUs;
    }
}
