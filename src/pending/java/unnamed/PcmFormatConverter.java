/*
 * ExoPlayer audio processor that rewrites 8-bit, big-endian 16-bit, 24-bit, 32-bit and float PCM
 * as little-endian 16-bit PCM, keeping the sample rate and channel count. onConfigure picks the
 * output format. queueInput sizes an output buffer from the input byte count, fills it sample by
 * sample, then marks the whole input as consumed and flips the output so it is read from its
 * start.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * PCM格式转换器
 * 把输入的PCM音频转换为16bit的音频
 */
public final class PcmFormatConverter extends BaseAudioProcessor {

    /**
     * 执行音频格式的配置
     *
     * @param inputAudioFormat the configuration for input audio.
     */
    @Override
    @CanIgnoreReturnValue
    public AudioProcessor.AudioFormat onConfigure(
            AudioProcessor.AudioFormat inputAudioFormat)
            throws UnhandledAudioFormatException {
        int encoding = inputAudioFormat.encoding;

        // Any encoding outside these six is rejected with UnhandledAudioFormatException.
        if (encoding != C.ENCODING_PCM_8BIT
                && encoding != C.ENCODING_PCM_16BIT
                && encoding != C.ENCODING_PCM_16BIT_BIG_ENDIAN
                && encoding != C.ENCODING_PCM_24BIT
                && encoding != C.ENCODING_PCM_32BIT
                && encoding != C.ENCODING_PCM_FLOAT) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }
        // 16-bit input returns NOT_SET, which leaves an ExoPlayer BaseAudioProcessor inactive, so
        // that encoding is not queued here.
        return encoding == C.ENCODING_PCM_16BIT
                ? AudioFormat.NOT_SET
                : new AudioFormat(
                inputAudioFormat.sampleRate, inputAudioFormat.channelCount, C.ENCODING_PCM_16BIT);
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        // Prepare the output buffer.
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // size is the number of bytes between position and limit.
        int size = limit - position;
        int resampledSize;
        switch (inputAudioFormat.encoding) {
            case C.ENCODING_PCM_8BIT:
                // Each 8-bit sample grows to two bytes, so 100 input bytes need 200 output bytes.
                resampledSize = size  * 2;
                break;
            case C.ENCODING_PCM_16BIT_BIG_ENDIAN:
                resampledSize = size;
                break;
            case C.ENCODING_PCM_24BIT:
                // Three bytes shrink to two, so 300 bytes give 200; integer division drops a
                // trailing partial sample.
                resampledSize = (size / 3) * 2;
                break;
            case C.ENCODING_PCM_32BIT:
                // Four bytes shrink to two, so 400 bytes give 200, and the same ratio holds for
                // 4-byte floats.
                resampledSize = (size / 2);
                break;
            case C.ENCODING_PCM_FLOAT:
                resampledSize = size / 2;
                break;
            case C.ENCODING_PCM_16BIT:
            default:
                // 16-bit input does not arrive while the processor is inactive, and onConfigure
                // has already rejected every other encoding.
                throw new IllegalStateException();
        }
        ByteBuffer buffer = replaceOutputBuffer(resampledSize);
        switch (inputAudioFormat.encoding) {
            case C.ENCODING_PCM_8BIT:
                // 8->16 bit resampling. Shift each byte from [0, 256) to [-128, 128) and scale up.
                for (int i = position; i < limit; i++) {
                    // The low byte is 0 and the high byte is the shifted sample: input 255 becomes
                    // 127 in the high byte, which is 0x7F00 = 32512.
                    buffer.put((byte) 0);
                    buffer.put((byte) ((inputBuffer.get(i) & 0xFF) - 128));
                }
                break;
            case C.ENCODING_PCM_16BIT_BIG_ENDIAN:
                // 16 bit big endian -> little endian. Swap the two bytes of each sample.
                for (int i = position; i < limit; i += 2) {
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i));
                }
                break;
            case C.ENCODING_PCM_24BIT:
                // 24->16 bit resampling. Drop the least significant byte.
                for (int i = position; i < limit; i += 3) {
                    // The input is read as little-endian, so bytes i+1 and i+2 are the middle and
                    // top bytes, kept in that order.
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i + 2));
                }
                break;
            case C.ENCODING_PCM_32BIT:
                // 32->16 bit resampling. Drop the two least significant bytes.
                for (int i = position; i < limit; i += 4) {
                    // Bytes i+2 and i+3 are the top two bytes of each little-endian sample.
                    buffer.put(inputBuffer.get(i + 2));
                    buffer.put(inputBuffer.get(i + 3));
                }
                break;
            case C.ENCODING_PCM_FLOAT:
                // float->16 bit，先限制到[-1, 1]再放大到short范围
                for (int i = position; i < limit; i += 4) {
                    // getFloat reads with the input buffer's byte order.
                    float floatVal = ByteUtil.clamp(inputBuffer.getFloat(i), -1.0f, 1.0f);
                    // For example, 0.5f gives 16383 because the cast truncates 16383.5, and it is
                    // written as 0xFF then 0x3F.
                    short shortVal = (short) (floatVal * Short.MAX_VALUE);
                    byte[] bytes = new byte[2];
                    // The low byte comes first, matching the little-endian output of the other
                    // branches.
                    bytes[0] = (byte) (shortVal & 0xff);
                    bytes[1] = (byte) ((shortVal >> 8) & 0xff);
                    buffer.put(bytes[0]);
                    buffer.put(bytes[1]);
                }
                break;
            case C.ENCODING_PCM_16BIT:
            default:
                throw new IllegalStateException();
        }
        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) buffer).flip();
    }
}
