package unnamed;

import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.extractor.TrackOutput;

/** Parses an AC3 byte stream carried on RTP packets, and extracts AC3 samples. */
public final class RtpAc3FrameReader implements RtpPayloadConsumer {

    public final RtpFormat payloadFormat;
    public final BitBuffer bitBuffer;

    public long startTimeUs;
    public TrackOutput trackOutput;
    public int bufferedSize;
    public long bufferTimeUs;
    public long firstReceivedTimestamp;

    /** Creates a new consumer of RTP packets containing AC3 frames. */
    public RtpAc3FrameReader(RtpFormat packetPayloadFormat) {
        payloadFormat = packetPayloadFormat;
        bitBuffer = new BitBuffer();
        // unset
        startTimeUs = -9223372036854775807L;
    }

    @Override
    public void createTracks(TrackOutputProvider outputProvider, int trackId) {
        // track type 1: audio
        trackOutput = outputProvider.createTrackOutput(trackId, 1);
        trackOutput.d(payloadFormat.format);
    }

    @Override
    public void seek(long nextRtpTimestamp, long timeUs) {
        // Seek stores the RTP timestamp in startTimeUs and the media time in
        // firstReceivedTimestamp. Both feed offsetTime.
        startTimeUs = nextRtpTimestamp;
        firstReceivedTimestamp = timeUs;
    }

    @Override
    public void onReceivingFirstPacket(long timestamp, int sequenceNumber) {
        // Allowed only while startTimeUs is unset, so this fails after a seek or a second first
        // packet.
        Checks.checkState(startTimeUs == -9223372036854775807L);
        startTimeUs = timestamp;
    }

    @Override
    public void consume(
            PacketBuffer data,long timestamp,
            int sequenceNumber,
            boolean rtpMarker) {
        // Payload header: fragment type in the two lowest bits, followed by the frame count.
        int payloadHeader = data.readUnsignedByte();
        // Two bits give values 0 to 3, so every case is covered.
        int headerFragmentFlags = payloadHeader & 0b11;
        // The second header byte is the frame count. The mask has no effect on an unsigned byte.
        int frameCount = data.readUnsignedByte() & 0xFF;
        // The sample time for this packet comes from the RTP timestamp relative to the start, at
        // the format's clock rate.
        long timeUs = TimeOffsetUtil.offsetTime(firstReceivedTimestamp, timestamp, startTimeUs, payloadFormat.clockRate);
        switch (headerFragmentFlags) {
            case 0: { // No payload header fragmentation
                // Complete frames first write out any pending fragments, so samples stay in order.
                flushIfBuffered();
                if (frameCount == 1) {
                    writeSingleFrame(data, timeUs);
                } else {
                    writeAggregatedFrames(data, frameCount, timeUs);
                }
                break;
            }
            case 1: // First fragment
            case 2: // Continuation fragment
                flushIfBuffered();
                // fall through
            case 3: // Last fragment
                // Last fragments do not flush first, so they join the data already buffered.
                appendFragment(data, rtpMarker, headerFragmentFlags, timeUs);
                break;
            default:
                throw new IllegalArgumentException(String.valueOf(headerFragmentFlags));
        }
    }

    /** Flushes the buffered fragments if they exist. */
    public final void flushIfBuffered() {
        // Nothing is written when no fragment bytes are pending.
        if (bufferedSize > 0) {
            flushBuffer();
        }
    }

    /** Writes the buffered fragments as one key frame sample and resets the buffer. */
    public final void flushBuffer() {
        // Uses the time of the most recent fragment. Resetting the size marks the buffer empty.
        CommonUtil.castNonNull(trackOutput).e(bufferTimeUs, 1, bufferedSize, 0, null);
        bufferedSize = 0;
    }

    /** Appends an RTP packet payload to the buffer. */
    public final void appendFragment(
            PacketBuffer data,boolean rtpMarker, int fragmentType, long timeUs) {
        int fragmentSize = data.bytesLeft();
        Checks.checkNotNull(trackOutput).c(data, fragmentSize);
        bufferedSize += fragmentSize;
        // The buffered sample takes the time of its latest fragment.
        bufferTimeUs = timeUs;
        // The last fragment carrying the RTP marker bit completes the frame, so flush right away.
        if (rtpMarker && fragmentType == /* last packet */ 3) {
            flushBuffer();
        }
    }

    /** Writes a single frame which does not have fragmented payload headers. */
    public final void writeSingleFrame(PacketBuffer data, long timeUs) {
        int frameSize = data.bytesLeft();
        Checks.checkNotNull(trackOutput).c(data, frameSize);
        CommonUtil.castNonNull(trackOutput)
                .e(timeUs, 1, frameSize, 0, null);
    }

    /** Writes the payload of an RTP packet carrying several complete AC3 frames. */
    public final void writeAggregatedFrames(PacketBuffer data, int totalFrames, long timeUs) {
        // Parses frame headers over the packet bytes without moving data's position. It skips the
        // two payload header bytes already read.
        bitBuffer.reset(data.getData());
        bitBuffer.skipBytes(2);
        for (int frameIndex = 0; frameIndex < totalFrames; frameIndex++) {
            Ac3Util.SyncFrameInfo frameInfo = Ac3Util.f(bitBuffer);
            Checks.checkNotNull(trackOutput).c(data, frameInfo.e);
            CommonUtil.castNonNull(trackOutput)
                    .e(timeUs, 1, frameInfo.e, 0, null);
            // Each following frame's time advances by a duration in microseconds computed from the
            // parsed sync frame info.
            timeUs += (1000000L * frameInfo.f) / frameInfo.c;
            bitBuffer.skipBytes(frameInfo.e);
        }
    }
}
