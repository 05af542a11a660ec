/*
 * Turns a stream of RTP packets into samples for an ExoPlayer output. Each read call takes one
 * packet, parses it and queues it in a jitter buffer stamped with its arrival time. It then
 * releases the packets that are due 30 ms behind the clock. On the first released packet the
 * payload reader gets a base timestamp and sequence number. Later packets are fed to the reader
 * unless a seek is pending, in which case the seek is applied instead. seek and markSeekPending
 * share state with read under lock.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.GuardedBy;

import com.google.android.exoplayer2.extractor.Extractor;

import java.io.IOException;

/**
 * Extractor for RTP packets.
 */
public final class RtpExtractor
        implements Extractor {

    public final int payloadType;
    public final RtpPayloadReader rtpSource;
    public final ParsableByteArray packetBuffer;
    public final ParsableByteArray payloadBuffer;
    public final Object lock;
    public final TimedEventQueue jitterBuffer;

    public ExtractorOutput output;
    /**
     * Volatile so that values from the setters, written on another thread, are seen by read.
     * Values set before the first released packet take precedence over those taken from that
     * packet.
     */
    public volatile long baseTimestamp;
    public volatile int baseSequenceNumber;

    @GuardedBy("lock")
    public boolean seekPending;
    @GuardedBy("lock")
    public long seekTimeUs;
    @GuardedBy("lock")
    public long seekOffsetUs;

    public boolean outputInitialized;
    public RtpExtractor(RtpPayloadFormat payloadFormat, int payloadType) {
        this.payloadType = payloadType;

        rtpSource = Assertions.checkNotNull(new RtpPayloadReaderFactory().createPayloadReader(payloadFormat));
        packetBuffer = new ParsableByteArray(65507);
        payloadBuffer = new ParsableByteArray();
        lock = new Object();
        jitterBuffer = new TimedEventQueue();
        // -9223372036854775807L and -1 mark unset values
        baseTimestamp = -9223372036854775807L;
        baseSequenceNumber = -1;
        seekTimeUs = -9223372036854775807L;
        seekOffsetUs = -9223372036854775807L;

    }

    @Override
    public void seek(long position, long timeUs) {
        synchronized (lock) {
            if (!seekPending) {
                seekPending = true;
            }
            // position is stored in seekTimeUs and timeUs in seekOffsetUs; read passes them to the
            // payload reader in that order.
            seekTimeUs = position;
            seekOffsetUs = timeUs;
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        rtpSource.createTracks(output, payloadType);
        output.endTracks();
        output.setSeekMap(new SeekMap.Unseekable(-9223372036854775807L));
        this.output = output;

    }

    @Override
    public boolean sniff(ExtractorInputReader input) {
        throw new UnsupportedOperationException("RTP packets are transmitted in a packet stream "
                + "do not support sniffing.");
    }

    @Override
    public int read(ExtractorInputReader input, PositionHolder seekPosition) throws IOException {

        // init must run before read, which asserts that output is set.
        Assertions.checkNotNull(this.output);
        int bytesRead = input.read(packetBuffer.getData(), 0, 65507);
        if (bytesRead == -1) {
            return -1;
        }
        // With zero bytes read, the call returns without touching the jitter buffer.
        if (bytesRead == 0) {
            return 0;
        }

        // Parse the RTP packet, adding it to jitterBuffer, and retrieving the earliest packet from the
        // jitterBuffer if it's time to send.
        packetBuffer.setPosition(0);
        packetBuffer.setLimit(bytesRead);
        RtpSequence packet = RtpSequence.parse(packetBuffer);
        // A packet that fails to parse is dropped.
        if (packet == null) {
            return 0;
        }

        long arrivalTimeMs = SystemClock.elapsedRealtime();
        // Example: at an elapsed time of 5000 ms, the queue is polled for 4970 ms.
        long playbackTimeMs = subtractPreroll(arrivalTimeMs);
        jitterBuffer.offer(packet, arrivalTimeMs);
        packet = jitterBuffer.poll(playbackTimeMs);
        // Nothing is due yet, so the new packet stays queued for a later call.
        if (packet == null) {
            return 0;
        }

        if (!outputInitialized) {
            if (baseTimestamp == -9223372036854775807L) {
                baseTimestamp = packet.timestamp;
            }
            if (baseSequenceNumber == -1) {
                baseSequenceNumber = packet.sequenceNumber;
            }

            rtpSource.onReceivingFirstPacket(baseTimestamp, baseSequenceNumber);
            outputInitialized = true;
        }
        synchronized (lock) {
            // A pending seek without both values, as left by markSeekPending, keeps waiting.
            // Either way, the packet polled in this call is not consumed.
            if (seekPending) {
                if (seekTimeUs != -9223372036854775807L && seekOffsetUs != -9223372036854775807L) {
                    // Queued packets from before the seek are dropped before the reader is
                    // repositioned.
                    jitterBuffer.reset();
                    rtpSource.seek(seekTimeUs, seekOffsetUs);
                    seekPending = false;
                    seekTimeUs = -9223372036854775807L;
                    seekOffsetUs = -9223372036854775807L;
                }
            } else {
                // Drains every packet that is now due, so one read call can deliver several
                // packets.
                do {
                    payloadBuffer.reset(packet.payloadData);
                    rtpSource.consume(payloadBuffer, packet.timestamp, packet.sequenceNumber, packet.marker);
                    packet = jitterBuffer.poll(playbackTimeMs);
                } while (packet != null);
            }
        }
        // Returns 0 after every packet, which asks to be called again; only the end of input
        // returns -1.
        return 0;
    }

    @Override
    public void release () {

    }

    public boolean isOutputInitialized() {
        return outputInitialized;
    }

    public void markSeekPending() {
        synchronized (lock) {
            seekPending = true;
        }
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.baseSequenceNumber = sequenceNumber;
    }

    public void setBaseTimestamp(long baseTimestamp) {
        this.baseTimestamp = baseTimestamp;
    }

    public static long subtractPreroll(long elapsedTimeMs) {
        // Packets are released 30 ms after they arrive.
        return elapsedTimeMs - 30L;
    }
}
