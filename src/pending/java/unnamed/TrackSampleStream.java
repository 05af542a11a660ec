/*
 * SampleStream over an in-memory list of events: sampleTimesUs holds the sample times and
 * manifest.a the events, each encoded into a decoder input buffer when read. The first read, and
 * any read with FLAG_REQUIRE_FORMAT, returns the format; later reads hand out the sample at
 * readIndex and advance it unless peeking. updateManifest swaps in new event lists while
 * continuing after the last sample already read. seekToUs moves readIndex by time and keeps the
 * seek pending when it lands at the end while mayEnd is set.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

public final class TrackSampleStream implements SampleStream {

    public final Format format;
    public final EventMessageEncoder decoder;

    public EventStream manifest;
    public long[] sampleTimesUs;
    public boolean mayEnd;

    public int readIndex;

    public long pendingSeekUs;

    public TrackSampleStream(EventStream manifest, Format format, boolean mayEnd) {
        this.format = format;
        this.manifest = manifest;
        decoder = new EventMessageEncoder();
        pendingSeekUs = C.TIME_UNSET;
        sampleTimesUs = manifest.b;
        updateManifest(manifest, mayEnd);
    }

    public String getId() {
        return manifest.id();
    }

    // SampleStream implementation.

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() throws IOException {
        // Do nothing.
    }

    @Override
    public int skipData(long positionUs) {
        // The index never moves backwards: with times {0, 10, 20}, readIndex 2 and position 5, the
        // search gives 1, readIndex stays 2 and 0 is returned.
        int newReadIndex =
                Math.max(readIndex, SearchUtil.binarySearchCeil(sampleTimesUs, positionUs, true, false));
        int skipped = newReadIndex - readIndex;
        readIndex = newReadIndex;
        return skipped;
    }

    @Override
    public int readData(
            FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        int index = readIndex;
        boolean noSampleLeft = index == sampleTimesUs.length;
        // With every sample read and mayEnd false, end of stream is signalled, even before the
        // format has been sent.
        if (noSampleLeft && !mayEnd) {
            buffer.n(C.BUFFER_FLAG_END_OF_STREAM);
            return C.RESULT_BUFFER_READ;
        }

        if ((readFlags & FLAG_REQUIRE_FORMAT) == 0 && formatSent) {
            if (noSampleLeft) {
                return C.RESULT_NOTHING_READ;
            }
            // FLAG_PEEK leaves readIndex alone, so the next read returns the same sample.
            if ((readFlags & FLAG_PEEK) == 0) {
                readIndex = index + 1;
            }
            // With FLAG_OMIT_SAMPLE_DATA the buffer gets only the time and flags, without encoded
            // bytes.
            if ((readFlags & FLAG_OMIT_SAMPLE_DATA) == 0) {
                byte[] encodedEvent = decoder.encode(manifest.a[index]);
                buffer.p(encodedEvent.length);
                buffer.c.put(encodedEvent);
            }
            buffer.e = sampleTimesUs[index];
            buffer.n(C.BUFFER_FLAG_KEY_FRAME);
            return C.RESULT_BUFFER_READ;
        }

        formatHolder.b = format;
        formatSent = true;
        return C.RESULT_FORMAT_READ;
    }

    public boolean formatSent;

    public void updateManifest(EventStream newManifest, boolean newMayEnd) {
        // Taken from the old times before they are replaced.
        long lastReadTimeUs = readIndex == 0 ? C.TIME_UNSET : sampleTimesUs[readIndex - 1];
        mayEnd = newMayEnd;
        manifest = newManifest;
        sampleTimesUs = manifest.b;
        // A seek still pending at the end is tried again against the new times before the
        // last-read position is considered.
        if (pendingSeekUs != C.TIME_UNSET) {
            seekToUs(pendingSeekUs);
        } else if (lastReadTimeUs != C.TIME_UNSET) {
            // Continue after the last sample that was already read.
            readIndex = SearchUtil.binarySearchCeil(sampleTimesUs, lastReadTimeUs, false, false);
        }
    }

    public void seekToUs(long positionUs) {
        // With times {0, 10, 20}, position 15 gives index 2 and position 25 gives 3, the length,
        // which keeps the seek pending while mayEnd is set.
        readIndex = SearchUtil.binarySearchCeil(sampleTimesUs, positionUs, true, false);
        boolean seekingToEnd = mayEnd && readIndex == sampleTimesUs.length;
        pendingSeekUs = seekingToEnd ? positionUs : C.TIME_UNSET;
    }
}
