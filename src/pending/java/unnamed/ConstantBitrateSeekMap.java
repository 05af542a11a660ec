package unnamed;

/**
 * A {@link SeekMap} implementation for seeking in streams with a constant bitrate.
 */
public class ConstantBitrateSeekMap implements SeekMap {

    public final int bitrate;
    public final long firstFrameBytePosition;
    public final int frameSize;
    public final long inputLength;
    public final long dataLength;
    public final long durationUs;
    public final boolean constantBitrate;

    /**
     * @param inputLength The length of the stream in bytes, or -1 if unknown.
     * @param firstFramePosition The position of the first frame in the stream.
     * @param bitrate The bitrate of the stream.
     * @param frameSize The size of each frame in bytes, or -1 to use 1.
     * @param constantBitrate Whether seeking is allowed even when the input length is unknown.
     */
    public ConstantBitrateSeekMap(
            long inputLength, long firstFramePosition, int bitrate, int frameSize, boolean constantBitrate) {
        this.inputLength = inputLength;
        this.firstFrameBytePosition = firstFramePosition;
        this.bitrate = bitrate;
        // A frameSize of -1 becomes 1, so frame alignment works at byte granularity.
        this.frameSize = frameSize == -1 ? 1 : frameSize;
        this.constantBitrate = constantBitrate;
        if (inputLength == -1L) {
            dataLength = -1L;
            // This value equals Long.MIN_VALUE + 1 and is used when the length is unknown.
            durationUs = -9223372036854775807L;
        } else {
            dataLength = inputLength - firstFramePosition;
            // Counts only the bytes after the first frame. For example, 1,000,000 bytes from
            // position 0 at 128000 bit/s gives 62,500,000 us.
            durationUs = bytesToTimeUs(inputLength, firstFramePosition, bitrate);
        }
    }

    @Override
    public boolean isSeekable() {
        // With an unknown length, seeking is still allowed when constantBitrate is set.
        return dataLength != -1L || constantBitrate;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (dataLength == -1L && !constantBitrate) {
            // When seeking is not possible, every request maps to the first frame at time 0.
            return new SeekMap.SeekPoints(new SeekPoint(0, firstFrameBytePosition));
        }

        long bytePosition = timeToPosition(timeUs);

        long landingTimeUs = positionToTimeUs(bytePosition);

        SeekPoint landingPoint = new SeekPoint(landingTimeUs, bytePosition);
        // When the aligned position lands before the requested time, a second point one frame
        // later is offered, provided it lies inside the input.
        if (dataLength != -1L && landingTimeUs < timeUs) {
            // Add a second seek point.
            if (bytePosition + frameSize < inputLength) {
                long secondBytePosition = bytePosition + frameSize;
                long secondLandingTimeUs = positionToTimeUs(secondBytePosition);
                SeekPoint secondLandingPoint = new SeekPoint(secondLandingTimeUs, secondBytePosition);
                return new SeekMap.SeekPoints(landingPoint, secondLandingPoint);
            }
        }

        return new SeekMap.SeekPoints(landingPoint);
    }

    /**
     * Maps a seek position in units of time to a corresponding approximate byte position within the
     * stream, aligned to a frame boundary.
     *
     * @param timeUs A seek position in microseconds.
     * @return The corresponding byte position within the stream.
     */
    public final long timeToPosition(long timeUs) {
        // Assumes that the stream is CBR.
        long bytePosition = timeUs * bitrate / 8000000L;
        bytePosition = (bytePosition / frameSize) * frameSize;
        // Constrain to valid media positions.
        if (dataLength != -1L) {
            // Clamp so the last full frame still fits in the data.
            bytePosition = Math.min(bytePosition, dataLength - frameSize);
        }
        // max with 0 covers negative times and data shorter than one frame, and the result becomes
        // an absolute stream offset.
        bytePosition = Math.max(bytePosition, 0) + firstFrameBytePosition;
        return bytePosition;
    }

    /**
     * Maps a position (byte offset) in bytes into a corresponding time offset.
     *
     * @param position The position (byte offset) within the data to be converted.
     * @return The time offset corresponding to the specified position, in microseconds.
     */
    public long positionToTimeUs(long position) {
        return bytesToTimeUs(position, firstFrameBytePosition, bitrate);
    }

    /**
     * Convert the number of bytes into an elapsed time given the bitrate.
     *
     * @param bytes The number of bytes.
     * @param minBytesEnd The byte position the elapsed time is counted from.
     * @param bitrate The bitrate.
     * @return The elapsed time in microseconds.
     */
    public static long bytesToTimeUs(long bytes, long minBytesEnd, int bitrate) {
        // Positions before minBytesEnd count as zero elapsed time. bitrate must be non-zero.
        long effectiveBytes = Math.max(0L, bytes - minBytesEnd);
        return (effectiveBytes * 8L * 1000000L) / bitrate;
    }
}
