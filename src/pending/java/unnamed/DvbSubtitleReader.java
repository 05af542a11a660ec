/*
 * Reads DVB subtitle payloads from a transport stream and writes each packet as one sample to one
 * output track per subtitle descriptor. packetStarted arms a packet, consume checks the two
 * leading bytes against 32 and then 0 before copying payload bytes to every output, and
 * packetFinished commits the sample with the byte count and start time. A mismatch in either
 * leading byte clears started, so the rest of that packet is dropped and no sample is committed.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import java.util.Collections;
import java.util.List;

public final class DvbSubtitleReader implements ElementaryStreamReader {
    public boolean started;
    public int writtenBytes;
    public final List<TsPayloadReader.DvbSubtitleInfo> descriptors;
    public final TrackOutput[] outputs;
    public long startTimeUs;
    /**
     * Counts the leading bytes still to check: 2 expects 32, 1 expects 0, and at 0 all data is
     * copied.
     */
    public int syncCountdown;

    public DvbSubtitleReader(List<TsPayloadReader.DvbSubtitleInfo> descriptors) {
        this.descriptors = descriptors;
        outputs = new TrackOutput[descriptors.size()];
        startTimeUs = -9223372036854775807L;
    }

    public final boolean consumeSyncByte(ParsableByteArray data, int syncByte) {
        // An empty chunk returns false without changing the countdown, so the same byte is checked
        // on the next call.
        if (data.a() == 0) {
            return false;
        }
        if (data.F() != syncByte) {
            started = false;
        }
        --syncCountdown;
        return started;
    }

    @Override
    public void consume(ParsableByteArray data) {
        if (started) {
            // Both checks can pass in one call, since the first drops the countdown to 1 and the
            // second condition then tests the next byte. They can also fall in separate calls.
            if (syncCountdown != 2 || this.consumeSyncByte(data, 32)) {
                if (syncCountdown != 1 || this.consumeSyncByte(data, 0)) {
                    int position = data.f();
                    int length = data.a();
                    for (TrackOutput output : this.outputs) {
                        // The read position is reset before each output so every track receives
                        // the same bytes from the same start.
                        data.S(position);
                        output.c(data, length);
                    }
                    writtenBytes += length;
                }
            }
        }
    }

    @Override
    public void seek() {
        started = false;
        startTimeUs = -9223372036854775807L;
    }

    @Override
    public void createTrack(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        // Descriptors and outputs share indices; this must run before consume, which writes to
        // every slot of outputs.
        for (int i = 0; i < this.outputs.length; ++i) {
            TsPayloadReader.DvbSubtitleInfo descriptor = this.descriptors.get(i);
            idGenerator.a();
            TrackOutput output = extractorOutput.e(idGenerator.c(), 3);
            output.d(new Format2.FormatBuilder().U(idGenerator.b()).g0("application/dvbsubs").V(Collections.singletonList(descriptor.c)).X(descriptor.a).G());
            this.outputs[i] = output;
        }
    }

    @Override
    public void packetFinished() {
        if (started) {
            // With no known start time nothing is committed, but started is still cleared.
            if (startTimeUs != -9223372036854775807L) {
                TrackOutput[] outputArray = this.outputs;
                for (TrackOutput output : outputArray) {
                    output.e(this.startTimeUs, 1, writtenBytes, 0, null);
                }
            }
            started = false;
        }
    }

    @Override
    public void packetStarted(long timeUs, int flags) {
        // Only a start whose flags have the bit with value 4 set arms a new sample; other calls
        // leave the current state as it is.
        if ((flags & 4) == 0) {
            return;
        }
        started = true;
        // An unset time keeps the previous start time, so the sample reuses the last known
        // timestamp.
        if (timeUs != -9223372036854775807L) {
            startTimeUs = timeUs;
        }
        writtenBytes = 0;
        syncCountdown = 2;
    }
}
