/*
 * Sizes an audio sink's buffer from configured durations and multipliers, which Config holds as
 * mutable defaults and build() copies into final fields. a() asks getBufferSizeInBytes for a base
 * size chosen by outputMode, multiplies it by a double factor, keeps at least minSize and rounds
 * up to whole frames. Depending on the mode, the base comes from sample-rate bounds, a
 * per-encoding byte rate, or a given or assumed bitrate, each scaled by a duration in
 * microseconds.
 */
package unnamed;

import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.common.primitives.Ints;

import java.math.RoundingMode;

public class AudioBufferSizer implements DefaultAudioSink.e {

    public final int minBufferSize;
    public final int maxBufferSize;
    public final int bufferMultiplier;

    public final int pcmBufferMultiplier;
    public final int pcmBytesPerSecond;
    public final int channelCount;

    /**
     * The constructor reads these values once, so changing a Config after build() leaves the built
     * sizer unchanged.
     */
    public static class Config {
        public int minBufferUs = 250000;
        public int maxBufferUs = 750000;
        public int multiplyFactor = 4;
        public int minAudioBufferUs = 250000;
        public int maxPcmBufferUs = 50000000;
        public int bufferSizeMultiplier = 2;

        public AudioBufferSizer build() {
            return new AudioBufferSizer(this);
        }
    }

    /**
     * Fields are filled by position, not by matching names: pcmBytesPerSecond takes
     * minAudioBufferUs, pcmBufferMultiplier takes maxPcmBufferUs and channelCount takes
     * bufferSizeMultiplier.
     */
    public AudioBufferSizer(Config config) {
        minBufferSize = config.minBufferUs;
        maxBufferSize = config.maxBufferUs;
        bufferMultiplier = config.multiplyFactor;
        pcmBytesPerSecond = config.minAudioBufferUs;
        pcmBufferMultiplier = config.maxPcmBufferUs;
        channelCount = config.bufferSizeMultiplier;
    }

    // Scales the size for the output mode, keeps at least minSize and rounds up to whole frames.
    @Override
    public int a(int minSize, int encoding, int outputMode, int pcmFrameSize, int sampleRate,
            int bitrate, double maxAc3BufferMs) {
        int minBufferSize = getBufferSizeInBytes(minSize, encoding, outputMode, pcmFrameSize, sampleRate,
                bitrate);

        // The cast truncates toward zero, and a factor below 1 can drop the result under minSize,
        // which Math.max on the next lines raises back.
        int multipliedBufferSize =
                (int) (minBufferSize * maxAc3BufferMs);

        int minAppBufferSize = minSize;
        int maxAppBufferSize = Math.max(minAppBufferSize, multipliedBufferSize);
        // Adding pcmFrameSize - 1 before the integer division rounds up: 1001 bytes with 4-byte
        // frames becomes 1004 / 4 * 4 = 1004. pcmFrameSize must be non-zero, or the division
        // throws ArithmeticException.
        int bufferSize = maxAppBufferSize + pcmFrameSize - 1;

        return (bufferSize / pcmFrameSize) * pcmFrameSize;

    }

    public int getBufferSizeInBytes(int minimumBufferSize, int encoding,
            int outputMode, int pcmFrameSize, int sampleRate,
            int specifiedBufferSize) {
        int bufferSize = minimumBufferSize;
        // Modes 0, 1 and 2 each pick one strategy, and any other mode throws
        // IllegalArgumentException.
        switch (outputMode) {
            case 0:
                bufferSize = getMinBufferSize(minimumBufferSize, sampleRate, pcmFrameSize);
                break;
            case 1:
                bufferSize = getPcmBufferSize(encoding);
                break;
            case 2:
                bufferSize =
                        getEncodedBufferSize(encoding, specifiedBufferSize);
                break;
            default:
                throw new IllegalArgumentException();
        }
        return bufferSize;
    }


    public int getPcmBufferSize(int encoding) {
        int bitrate = getEncodedBitrate(encoding);
        // The long cast keeps the product from overflowing int. With the default 50,000,000 and
        // encoding 7 at 192000, the result is 192000 * 50000000 / 1000000 = 9,600,000.
        return Ints.d(pcmBufferMultiplier * (long) bitrate / 1000000L);
    }

    // Uses the given bitrate (bits, rounded up to bytes) or the encoding's assumed rate; encoding 5
    // scales the duration by channelCount.
    public int getEncodedBufferSize(int encoding, int specifiedBufferSize) {
        int bufferDurationUs = pcmBytesPerSecond;
        if (encoding == 5) {
            bufferDurationUs *= channelCount;
        }

        int bytesPerSecond;
        // -1 marks an unknown value. With the defaults, 128000 becomes 16000 and the result is
        // 250000 * 16000 / 1000000 = 4000 bytes; for encoding 5 the duration doubles to 500000.
        if (specifiedBufferSize != -1) {
            bytesPerSecond =
                    MathUtils.divide(
                            specifiedBufferSize, 8, RoundingMode.CEILING);
        } else {
            bytesPerSecond = getEncodedBitrate(encoding);
        }
        return Ints.d((long) bufferDurationUs * bytesPerSecond / 1000000L);
    }

    public int getMinBufferSize(int minBufferSize, int sampleRate, int outputPcmFrameSize) {

        // The parameter shadows the field, so this.minBufferSize is the configured lower duration.
        // At 44100 Hz with 4-byte frames, the defaults give 44100 and 132300 bytes, which go to
        // ByteUtil.clamp along with the passed minimum times bufferMultiplier.
        return ByteUtil.clamp(
                minBufferSize * bufferMultiplier,
                durationToBytes(this.minBufferSize, sampleRate, outputPcmFrameSize),
                durationToBytes(maxBufferSize, sampleRate, outputPcmFrameSize));
    }

    public static int durationToBytes(int durationUs, int sampleRate, int pcmFrameSize) {
        return Ints.d((long) durationUs * sampleRate * pcmFrameSize / 1000000L);
    }

    // Bytes per second assumed for the given encoding.
    public static int getEncodedBitrate(int encoding) {
        // Unlisted encodings throw IllegalArgumentException, and 6 and 18 share one rate.
        switch (encoding) {
            case 5:
                return 80000;
            case 6:
            case 18:
                return 768000;
            case 7:
                return 192000;
            case 8:
                return 2250000;
            case 9:
                return 40000;
            case 10:
                return 100000;
            case 11:
                return 16000;
            case 12:
                return 7000;
            case 14:
                return 3062500;
            case 15:
                return 8000;
            case 16:
                return 256000;
            case 17:
                return 336000;
            case 20:
                return 63750;
            default:
                throw new IllegalArgumentException();
        }
    }

}
