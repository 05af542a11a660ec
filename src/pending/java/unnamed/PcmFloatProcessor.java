/*
 * Audio processor that converts 24-bit and 32-bit integer PCM into 32-bit float PCM. onConfigure
 * accepts only high-resolution encodings and announces float output. queueInput then reads each
 * input sample, scales it by 1/Integer.MAX_VALUE and writes the float bits into the output buffer.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmFloatProcessor extends BaseAudioProcessor {
    /**
     * Bit pattern that writeFloatSample swaps for the bits of 0.0f.
     */
    public static final int CANONICAL_NAN_BITS = Float.floatToIntBits(Float.NaN);

    @Override
    @CanIgnoreReturnValue
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        int encoding = inputAudioFormat.encoding;
        if (!ByteUtil.isEncodingHighResolutionPcm(encoding)) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        // 4: float PCM
        return (encoding == 4)
                ? AudioProcessor.AudioFormat.NOT_SET
                : new AudioProcessor.AudioFormat(
                inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 4);
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int size = limit - position;
        ByteBuffer buffer;
        int resolution;
        switch (inputAudioFormat.encoding) {
            case 0x20000000: // 24bit PCM 解析为 32 bit 信号
                resolution = 3;
                // Three input bytes become four output bytes: 6 input bytes give 2 samples and an
                // 8-byte buffer.
                buffer = replaceOutputBuffer((size / resolution) * 4);
                for (int i = position; i < limit; i += resolution) {
                    // Little-endian bytes land in the top 24 bits, so the last byte carries the
                    // sign; bytes 00 00 40 give 0x40000000, about 0.5 after scaling.
                    int pcm32BitInt =
                            ((inputBuffer.get(i) & 0xFF) << 8)
                                    | ((inputBuffer.get(i + 1) & 0xFF) << 16)
                                    | ((inputBuffer.get(i + 2) & 0xFF) << 24);
                    writeFloatSample(pcm32BitInt, buffer);
                }
                break;
            case 0x30000000: // 32bit PCM 直接解析为float 信号
                buffer = replaceOutputBuffer(size);
                for (int i = position; i < limit; i += 4) {
                    // Little-endian assembly of a whole 32-bit sample, so output size equals input
                    // size.
                    int pcm32BitInt =
                            (inputBuffer.get(i) & 0xFF)
                                    | ((inputBuffer.get(i + 1) & 0xFF) << 8)
                                    | ((inputBuffer.get(i + 2) & 0xFF) << 16)
                                    | ((inputBuffer.get(i + 3) & 0xFF) << 24);
                    writeFloatSample(pcm32BitInt, buffer);
                }
                break;
            default:
                throw new IllegalStateException();
        }
        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) buffer).flip();
    }

    public static void writeFloatSample(int sample, ByteBuffer sampleBuffer) {
        float floatValue = (float) (sample * (1.0 / Integer.MAX_VALUE)); // (-1.0, 1.0)
        int floatBits = Float.floatToIntBits(floatValue);
        if (floatBits == CANONICAL_NAN_BITS) {
            floatBits = Float.floatToIntBits(0);
        }
        sampleBuffer.putInt(floatBits);
    }
}
